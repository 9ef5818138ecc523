/*
 * Runs a themed roulette screen where the user spends a ticket and points to spin a wheel and see
 * a reward. Concrete subclasses supply the game type, the theme and per-grade angle, image and
 * background tables. Pressing start checks resources, may ask for a one-time confirmation, and
 * then plays a looping spinner. Pressing stop marks a participation in progress and sends a
 * request, and a response passed to answerMissionGameParticipate drives a rotation to the reward
 * angle and then a result panel. Two view models feed point and ticket counts into the header,
 * while the isSpinning and isParticipating flags gate the start button, back handling and the
 * point label.
 */
package com.zalsatix.aos.ui.zzalzzaly.normal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.aos.ui.mission.MissionMainActivity;
import com.zalsatix.aos.ui.normalticket.NormalTicketAcquireActivity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.core.InAppReviewHelper;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import app.mission.GGulletTheme;
import app.mission.MissionHelper;
import app.mission.MissionListAdapter;
import app.ui.binding.NormalRouletteBinding;

import paging.CustomToast;

import viewmodel.ConvenienceStoreViewModel;
import viewmodel.TicketViewModel;

import state.EarnableTicketState;
import state.PointsState;
import state.TicketCountState;

import org.greenrobot.eventbus.EventBus;
import event.MissionParticipateEvent;
import event.MissionRankingEvent;
import event.MissionGameStatusEvent;
import event.NormalTicketEndingAdsEvent;

import java.util.HashMap;
import java.util.Locale;

/**
 * getGameType is matched against three TAG constants; a type matching none of them gets no
 * first-participate prompt, no stored guide dismissal and no guide visibility change. The three
 * SparseIntArray getters are looked up by reward grade.
 */
abstract public class NormalRouletteBaseActivity extends AppBaseActivity implements View.OnClickListener {
    protected String gameId;
    protected String gameName;
    /**
     * True from prepareRouletteSpin until the reward animation ends or the rotation is canceled;
     * while it is set, start clicks and the back key are ignored.
     */
    protected boolean isSpinning = false;
    abstract String getGameType();
    abstract GGulletTheme getThemeColors();
    abstract SparseIntArray getRewardAngles();
    abstract SparseIntArray getSectorImages();
    abstract SparseIntArray getSectorBackgrounds();
    abstract boolean hasEnoughZzal();
    abstract boolean hasEnoughTicket();

    /**
     * Supplies empty start and repeat callbacks so the anonymous listeners below only implement
     * cancel and end.
     */
    private static abstract class NoOpAnimatorListener implements Animator.AnimatorListener {
        @Override public void onAnimationStart(Animator animation) {}
        @Override public void onAnimationRepeat(Animator animation) {}
    }
    private NormalRouletteBinding binding;
    private TicketViewModel rouletteViewModel;
    private ConvenienceStoreViewModel gameViewModel;
    /**
     * Cached copies of the stored point and ticket totals, re-read from settings whenever the view
     * models emit rather than taken from the emitted value.
     */
    public int userPoint = 0;
    public int userTicketCount = 0;
    /**
     * Remaining tickets the user can still earn; when above zero, the earn button and the
     * not-enough-ticket dialog lead to NormalTicketAcquireActivity instead of a limit message.
     */
    private int earnableTicketCount = 0;
    /**
     * Set only from the game status answer (status 3 enables it) and applied to the start button
     * on every point, ticket and status update.
     */
    protected boolean isParticipateEnabled;
    /**
     * True from the stop click until the spin outcome is shown or the request fails; while true,
     * point updates skip the label, so the shown total stays at its pre-spin value until the wheel
     * stops.
     */
    private boolean isParticipating = false;
    private InterstitialAdLoader interstitialAdLoader;
    /**
     * Holds a loaded interstitial until the next onResume shows it once and clears it.
     */
    private InterstitialAdLoader.InterstitialExecutor interstitialExecutor2;
    /**
     * Grade of the last spin, -1 after a failed one; closing a result panel asks for an in-app
     * review only when it equals 1.
     */
    private int rewardGrade = 0;

    /**
     * Returns true when the panel was not collapsed and has now been collapsed, letting
     * onBackPressed consume the key; an already collapsed panel returns false and is left alone.
     */
    private boolean collapseSlidingPanel() {
        SlidingUpPanelLayout.PanelState state = binding.slidingUpPanel.getPanelState();
        if (state != SlidingUpPanelLayout.PanelState.COLLAPSED) {
            binding.slidingUpPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            return true;
        }
        return false;
    }

    /**
     * Reads the per-game first-participation flag from settings; it stays true until
     * markFirstParticipateDone clears it after the user confirms the dialog.
     */
    private boolean isFirstParticipateRequired() {
        if (NormalToHoneyTicketActivity.TAG.equals(getGameType())) {
            return settings.isNormalToHoneyFirstParticipate();
        } else if (NormalTo100ZzalActivity.TAG.equals(getGameType())) {
            return settings.isNormalTo100ZzalFirstParticipate();
        } else if (NormalTo100000ZzalActivity.TAG.equals(getGameType())) {
            return settings.isNormalTo100000ZzalFirstParticipate();
        }
        return false;
    }

    /**
     * Returns 0 for an unknown game type, the case in which isFirstParticipateRequired returns
     * false, so the dialog is never built with it.
     */
    private int getFirstParticipateMessageRes() {
        if (NormalToHoneyTicketActivity.TAG.equals(getGameType())) {
            return R.string.normal_to_honey_first_participate_message;
        } else if (NormalTo100ZzalActivity.TAG.equals(getGameType())) {
            return R.string.normal_to_100z_first_participate_message;
        } else if (NormalTo100000ZzalActivity.TAG.equals(getGameType())) {
            return R.string.normal_to_100000z_first_participate_message;
        }
        return 0;
    }

    private boolean hasEnoughResources() {
        return hasEnoughTicket() && hasEnoughZzal();
    }

    /**
     * Passing null makes startSpinAnimation take its failure branch, so the wheel still lands and
     * its retry toast appears along with this canceled toast.
     */
    private void onParticipateCanceled() {
        startSpinAnimation(null);
        CustomToast.makeText(activity, R.string.normal_canceled_default, Toast.LENGTH_SHORT).show();
    }

    private void onFirstParticipateConfirmed() {
        // Skips the flag update and the spin when the dialog callback fires while the screen is
        // closing.
        if (!isFinishing()) {
            markFirstParticipateDone();
        }
    }

    /**
     * The argument only signals a change; the total comes from settings. A stored total of 12345
     * shows as 12,345 in locales that group with commas, and a negative total shows as a dash.
     */
    private void onUserPointChanged(PointsState.PointsData userPoint) {
        if (userPoint != null) {
            this.userPoint = settings.getZzalAmount();
            binding.btNormalStart.setEnabled(isParticipateEnabled);
            if (!isParticipating) {
                binding.tvZzalAmount.setText(this.userPoint >= 0 ? String.format(Locale.getDefault(), "%,d", this.userPoint) : "-");
            }
        }
    }

    /**
     * As with points, the count is re-read from settings, and the start button is enabled or
     * disabled from isParticipateEnabled on each emission.
     */
    private void onTicketCountChanged(TicketCountState.TicketCounts userTicket) {
        if (userTicket != null) {
            userTicketCount = settings.getNormalTicketCount();
            binding.tvTicketCount.setText(userTicketCount >= 0 ? String.format(Locale.getDefault(), "%,d", userTicketCount) : "-");
            binding.btNormalStart.setEnabled(isParticipateEnabled);
        }
    }

    private void onEarnableTicketChanged(EarnableTicketState.TicketStatus ticketStatus) {
        if (ticketStatus != null) {
            earnableTicketCount = ticketStatus.remainingCount;
            // Builds earned over limit, each replaced by a dash when negative: earned 2 and limit
            // 5 give 2/5, earned 2 and limit -1 give 2/-.
            String text = (ticketStatus.earnedCount >= 0 ? String.valueOf(ticketStatus.earnedCount) : "-") + "/" + (ticketStatus.limitCount >= 0 ? String.valueOf(ticketStatus.limitCount) : "-");
            // Only remainingCount picks the enabled or disabled background; the label text is set
            // the same way in both cases.
            if (ticketStatus.remainingCount > 0) {
                binding.btNormalTicketEarn.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_enable_background);
            } else {
                binding.btNormalTicketEarn.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_disable_background);
            }
            binding.btNormalTicketEarn.setText(String.format(getString(R.string.zzallot_main_normal_ticket_earn), text));
        }
    }

    /**
     * Hides the static pan and shows the spinner, then starts its frame animation; the cast
     * requires the spinner background to be the AnimationDrawable set by prepareRouletteSpin.
     */
    private void showIdleAnimation() {
        if (!isFinishing()) {
            binding.ivNormalPan.setAlpha(0f);
            binding.ivNormalPanSpinner.setAlpha(1f);
            ((android.graphics.drawable.AnimationDrawable) binding.ivNormalPanSpinner.getBackground()).start();
        }
    }

    /**
     * Called as a spin animation begins, so point and ticket counts reload while the wheel turns.
     */
    private void refreshData() {
        rouletteViewModel.refresh();
        gameViewModel.refresh();
    }

    /**
     * Clears the flag for the current game type so the confirmation is not shown again, then
     * starts the spin it was guarding.
     */
    private void markFirstParticipateDone() {
        if (NormalToHoneyTicketActivity.TAG.equals(getGameType())) {
            settings.setNormalToHoneyFirstParticipate(false);
        } else if (NormalTo100ZzalActivity.TAG.equals(getGameType())) {
            settings.setNormalTo100ZzalFirstParticipate(false);
        } else if (NormalTo100000ZzalActivity.TAG.equals(getGameType())) {
            settings.setNormalTo100000ZzalFirstParticipate(false);
        }
        startRoulette();
    }

    /**
     * Clears the image and background before assigning the theme's spin animation, and posts
     * showIdleAnimation so the start runs from the view's message queue after the new background
     * is in place.
     */
    private void prepareRouletteSpin() {
        isSpinning = true;
        binding.ivNormalPanSpinner.setImageResource(0);
        binding.ivNormalPanSpinner.setBackgroundResource(0);
        binding.ivNormalPanSpinner.setBackgroundResource(getThemeColors().panSpinAnimation);
        binding.ivNormalPanSpinner.post(this::showIdleAnimation);
    }

    /**
     * Swaps the start button for an enabled stop button; start is shown again only when the
     * rotation ends or is canceled.
     */
    private void startRoulette() {
        MissionHelper.playButtonFeedback(this);
        binding.btNormalStart.setEnabled(false);
        binding.btNormalStart.setVisibility(View.GONE);
        binding.btNormalStop.setEnabled(true);
        binding.btNormalStop.setVisibility(View.VISIBLE);
        prepareRouletteSpin();
    }

    /**
     * Hides the welcome guide and stores, per game type, that it should stay hidden, which
     * updateGuideVisibility reads on the next creation.
     */
    protected void hideGuideAndRefund() {
        binding.lyNormalWelcomeContainer.setVisibility(View.GONE);
        if (NormalToHoneyTicketActivity.TAG.equals(getGameType())) {
            settings.setNormalToHoneyWelcomeVisible(false);
        } else if (NormalTo100ZzalActivity.TAG.equals(getGameType())) {
            settings.setNormalTo100ZzalWelcomeVisible(false);
        } else if (NormalTo100000ZzalActivity.TAG.equals(getGameType())) {
            settings.setNormalTo100000ZzalWelcomeVisible(false);
        }
    }

    /**
     * Ignores events for other games. On failure isParticipating is reset; an inspected failure
     * goes to handleFailure, otherwise a message dialog runs onParticipateCanceled when dismissed.
     * On success the response drives the reward rotation.
     */
    protected void answerMissionGameParticipate(MissionParticipateEvent event) {
        if (gameId.equals(event.getGameId())) {
            if (event.getFailure() != null) {
                isParticipating = false;
                if (event.getFailure().responseInspect) {
                    ErrorHelper.handleFailure(activity, event.getFailure());
                } else {
                    ErrorHelper.showMessageDialog(activity, event.getFailure(), this::onParticipateCanceled);
                }
            } else {
                startSpinAnimation(event.getResponse());
            }
        }
    }

    /**
     * An adapter is built only for a non-empty list; an empty or null list shows the empty view.
     * The sliding panel becomes draggable only here, having been locked in onCreate.
     */
    protected void answerMissionGameRanking(MissionRankingEvent event) {
        if (gameId.equals(event.getGameId())) {
            if (event.getRankings() != null && event.getRankings().size() > 0) {
                MissionListAdapter adapter = new MissionListAdapter(event.getRankings());
                binding.lyBigHitBroList.rcvBhbList.setAdapter(adapter);
                binding.lyBigHitBroList.rcvBhbList.setHasFixedSize(true);
                binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.GONE);
            } else {
                binding.lyBigHitBroList.lyBhbListEmpty.setVisibility(View.VISIBLE);
            }
            binding.slidingUpPanel.setTouchEnabled(true);
        }
    }

    /**
     * Status 3 enables participation and any failure disables it. In both cases the point view
     * model reloads, rankings are requested, and the ticket label and start button are refreshed
     * from settings.
     */
    protected void answerMissionGameStatus(MissionGameStatusEvent event) {
        if (gameId.equals(event.getGameId())) {
            if (event.getFailure() == null) {
                isParticipateEnabled = event.getResponse().status == 3;
            } else {
                isParticipateEnabled = false;
                if (event.getFailure() != null && event.getFailure().responseInspect) {
                    ErrorHelper.handleFailure(activity, event.getFailure());
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), false);
                }
            }
            gameViewModel.refresh();
            MissionHelper.requestRankings(gameId);
            userTicketCount = settings.getNormalTicketCount();
            binding.tvTicketCount.setText(userTicketCount >= 0 ? String.format(Locale.getDefault(), "%,d", userTicketCount) : "-");
            binding.btNormalStart.setEnabled(isParticipateEnabled);
        }
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * Handles only events whose tag matches the game type, ignoring case. Each matching event
     * builds a new loader with the interstitial unit id and requests an ad; the loaded executor is
     * kept and shown on the next onResume rather than at once.
     */
    public void answerNormalTicketEndingAdsEvent(NormalTicketEndingAdsEvent event) {
        if (!event.getTag().equalsIgnoreCase(getGameType())) {
            return;
        }
        if (AppConfig.loggable) {
            Log.d(getGameType(), "BusProvider ==> event received ==> " + event.getTag() + "@NormalTicketEndingAdsEvent");
        }
        interstitialAdLoader = new InterstitialAdLoader(activity, getString(R.string.zzallot_main_interstitial), new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void onLoaded(InterstitialAdLoader.InterstitialExecutor executor, InterstitialAdType adType) {
                if (AppConfig.loggable) {
                    Log.i("ZZAL#ADS", currentScreen + " -> InterstitialAdLoader -> onLoaded");
                }
                // Kept for onResume, which checks both the loader and this executor before
                // showing.
                interstitialExecutor2 = executor;
            }

            @Override
            public void onOpened() {
                if (AppConfig.loggable) {
                    Log.e("ZZAL#ADS", currentScreen + " -> InterstitialAdLoader -> onOpened");
                }
            }

            @Override
            public void onClosed(boolean isClickedAd) {
                if (AppConfig.loggable) {
                    Log.i("ZZAL#ADS", currentScreen + " -> InterstitialAdLoader -> onClosed");
                }
            }

            @Override
            public void onClicked() {
                if (AppConfig.loggable) {
                    Log.i("ZZAL#ADS", currentScreen + " -> InterstitialAdLoader -> onClicked");
                }
            }

            @Override
            public void onFailed(AdError error) {
                if (AppConfig.loggable) {
                    Log.e("ZZAL#ADS", currentScreen + " -> InterstitialAdLoader -> onFailed { code:" + error.getErrorCode() + ", message:" + error.getErrorMessage() + " }");
                }
            }
        });
        interstitialAdLoader.requestAd();
    }

    /**
     * Looks up the result image and background by grade in the subclass tables and shows the base
     * result panel in place of the welcome result.
     */
    void showRewardResult(int rewardGrade) {
        binding.ivResultBaseContent.setImageResource(getSectorImages().get(rewardGrade));
        binding.lyResultBaseContent.setBackgroundResource(getSectorBackgrounds().get(rewardGrade));
        binding.lyResultBaseContainer.setVisibility(View.VISIBLE);
        binding.lyResultWelcomeContainer.setVisibility(View.GONE);
    }

    /**
     * Runs 250 ms after the rotation ends. The result panel and sound appear only on success,
     * rankings reload only when the response asked for it, and the buttons and isSpinning are
     * reset in every case.
     */
    void onRewardAnimationEnd(boolean isSuccess, int rewardGrade, boolean isDisplayRanking) {
        if (isSuccess) {
            showRewardResult(rewardGrade);
            MissionHelper.playTadaEffect(activity);
        }
        if (isDisplayRanking) {
            MissionHelper.requestRankings(gameId);
        }
        binding.btNormalStart.setVisibility(View.VISIBLE);
        binding.btNormalStop.setVisibility(View.GONE);
        isSpinning = false;
    }

    /**
     * Shows the welcome guide while the per-game setting allows it; an unknown game type leaves
     * the layout's visibility unchanged.
     */
    protected void updateGuideVisibility() {
        if (NormalToHoneyTicketActivity.TAG.equals(getGameType())) {
            binding.lyNormalWelcomeContainer.setVisibility(settings.isNormalToHoneyWelcomeVisible() ? View.VISIBLE : View.GONE);
        } else if (NormalTo100ZzalActivity.TAG.equals(getGameType())) {
            binding.lyNormalWelcomeContainer.setVisibility(settings.isNormalTo100ZzalWelcomeVisible() ? View.VISIBLE : View.GONE);
        } else if (NormalTo100000ZzalActivity.TAG.equals(getGameType())) {
            binding.lyNormalWelcomeContainer.setVisibility(settings.isNormalTo100000ZzalWelcomeVisible() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A response with a grade above 0 is a success: its grade picks the target angle and its
     * ranking flag is kept. A null response or a grade of 0 or less uses the size of the angle
     * table in place of a grade and shows a retry toast, with rewardGrade left at -1.
     */
    protected void startSpinAnimation(RewardAnimationResponse result) {
        boolean isSuccess = false;
        boolean isDisplayRanking = false;
        int rewardGrade = -1;
        float angle;
        if (result != null && result.rewardGrade > 0) {
            isSuccess = true;
            rewardGrade = result.rewardGrade;
            isDisplayRanking = result.isDisplayRanking;
            angle = MissionHelper.computeRotation(getRewardAngles(), result.rewardGrade);
        } else {
            angle = MissionHelper.computeRotation(getRewardAngles(), getRewardAngles().size());
            CustomToast.makeText(activity, R.string.ggullet_canceled_retry, Toast.LENGTH_SHORT).show();
        }
        // The spinner fades out over 500 ms while the pan rotates over 1500 ms, so the static pan
        // is fully visible well before it settles.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(binding.ivNormalPanSpinner, "alpha", 1f, 0f);
        alphaAnimator.setDuration(500L);
        alphaAnimator.addListener(new NoOpAnimatorListener() {
            @Override public void onAnimationCancel(android.animation.Animator animation) { cancel(); }
            @Override public void onAnimationEnd(android.animation.Animator animation) { cancel(); }
            // On end or cancel, puts the static pan image into the spinner view and stops its
            // frame animation, unless the screen is closing.
            private void cancel() {
                if (!isFinishing()) {
                    binding.ivNormalPanSpinner.setImageResource(getThemeColors().panImage);
                    ((android.graphics.drawable.AnimationDrawable) binding.ivNormalPanSpinner.getBackground()).stop();
                }
            }
        });
        // Saved before the animation, so the result close handlers see this spin's grade.
        this.rewardGrade = rewardGrade;
        binding.ivNormalPan.setAlpha(1.0f);
        // Starts from 0 each time, so the target angle is absolute for this spin, and the
        // decelerating interpolator slows the pan into it.
        ObjectAnimator rotateAnimator = ObjectAnimator.ofFloat(binding.ivNormalPan, "rotation", 0.0f, angle);
        rotateAnimator.setInterpolator(MissionHelper.createDecelerateInterpolator());
        rotateAnimator.setDuration(1500L);
        // Copies the outcome into final locals because the listener and its delayed lambda can
        // only capture effectively final values.
        final boolean finalIsSuccess = isSuccess;
        final int finalRewardGrade = rewardGrade;
        final boolean finalIsDisplayRanking = isDisplayRanking;
        rotateAnimator.addListener(new NoOpAnimatorListener() {
            @Override public void onAnimationCancel(android.animation.Animator animation) {
                // A canceled rotation resets the buttons and flags after 500 ms without showing a
                // result or requesting rankings.
                new Handler().postDelayed(this::cancel, 500L);
            }
            @Override public void onAnimationEnd(android.animation.Animator animation) {
                new Handler().postDelayed(() -> end(finalIsSuccess, finalRewardGrade, finalIsDisplayRanking), 250L);
            }
            // Unlike end, this path leaves the result panel hidden and only restores the start
            // button, the flags and the point label.
            private void cancel() {
                if (!isFinishing()) {
                    isSpinning = false;
                    binding.btNormalStart.setVisibility(View.VISIBLE);
                    binding.btNormalStop.setVisibility(View.GONE);
                    isParticipating = false;
                    binding.tvZzalAmount.setText(userPoint >= 0 ? String.format(Locale.getDefault(), "%,d", userPoint) : "-");
                }
            }
            // Resets isParticipating after onRewardAnimationEnd, then writes the cached point
            // total that point updates skipped while participating.
            private void end(boolean isSuccess, int rewardGrade, boolean isDisplayRanking) {
                if (!isFinishing()) {
                    onRewardAnimationEnd(isSuccess, rewardGrade, isDisplayRanking);
                    isParticipating = false;
                    binding.tvZzalAmount.setText(userPoint >= 0 ? String.format(Locale.getDefault(), "%,d", userPoint) : "-");
                }
            }
        });
        // The reload starts before the animations, so counts that arrive during the spin reach the
        // fields, but the point label waits for the end callbacks.
        refreshData();
        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators start together; their own listeners, not the set, handle completion.
        animatorSet.playTogether(alphaAnimator, rotateAnimator);
        animatorSet.start();
    }

    @Override
    public void onBackPressed() {
        // Back handling runs in priority order: collapse the ranking panel, block while a result
        // overlay is visible, close the ticket description, dismiss the welcome guide, block while
        // spinning, and only then leave the screen.
        if (collapseSlidingPanel()) return;
        if ((binding.lyResultBaseContainer.getVisibility() == View.VISIBLE) || (binding.lyResultWelcomeContainer.getVisibility() == View.VISIBLE)) return;
        if (binding.lyTicketDescContainer.getVisibility() == View.VISIBLE) { binding.lyTicketDescContainer.setVisibility(View.GONE); return; }
        if (binding.lyNormalWelcomeContainer.getVisibility() == View.VISIBLE) { hideGuideAndRefund(); return; }
        if (isSpinning) return;
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // With enough tickets and points, start either asks for first-time confirmation or spins
        // at once. Otherwise points are checked before tickets, so a user short of both sees the
        // points dialog.
        if (view.getId() == binding.btNormalStart.getId()) {
            if (isSpinning) return;
            if (hasEnoughResources()) {
                if (isFirstParticipateRequired()) {
                    DialogHelper.createMessageDialog(activity, getFirstParticipateMessageRes(),
                            this::onFirstParticipateConfirmed).show();
                } else {
                    startRoulette();
                }
            } else if (!hasEnoughZzal()) {
                /* 짤 부족 */
                DialogHelper.createTwoButtonDialog(activity, R.string.normal_zzal_not_enough, new DialogHelper.ChoiceCallback() {
                    // Only the negative button acts, opening ZzalAccumulateSubMenuActivity; the
                    // positive one just closes the dialog.
                    @Override public void onPositive() {}
                    @Override public void onNegative() {
                        ZzalAccumulateSubMenuActivity.launch(NormalRouletteBaseActivity.this);
                    }
                }).show();
            } else if (!hasEnoughTicket()) {
                // With earnable tickets left, the negative button opens the acquire screen; with
                // none left, a plain message is shown instead.
                if (earnableTicketCount > 0) {
                    DialogHelper.createTwoButtonDialog(activity, R.string.normal_ticket_not_enough,
                            R.string.normal_button_cancel, R.string.normal_button_get_ticket, new DialogHelper.ChoiceCallback() {
                                @Override public void onPositive() {}
                                @Override public void onNegative() {
                                    NormalTicketAcquireActivity.launch(activity, getGameType());
                                }
                            }).show();
                } else {
                    DialogHelper.createMessageDialog(activity, R.string.normal_ticket_not_enough_2).show();
                }
            }
        } else if (view.getId() == binding.btNormalStop.getId()) {
            // Disables both buttons so neither can be pressed again, and marks participation in
            // progress before requesting the result for this game and user. The stop button stays
            // visible but disabled until the rotation callbacks bring start back.
            MissionHelper.playAltButtonFeedback(this);
            binding.btNormalStart.setEnabled(false);
            binding.btNormalStart.setVisibility(View.GONE);
            binding.btNormalStop.setEnabled(false);
            binding.btNormalStop.setVisibility(View.VISIBLE);
            isParticipating = true;
            MissionHelper.requestOfficialInfo(gameId, settings.getUserId());
        } else if (view.getId() == binding.ibEffect.getId()) {
            // Flips the stored muted flag; isEnabled holds the new muted value, so true shows the
            // effect-off icon.
            boolean isEnabled = !settings.isEffectMuted();
            settings.setEffectMuted(isEnabled);
            binding.ibEffect.setBackgroundResource(isEnabled ? R.drawable.ggullet_effect_off : R.drawable.ggullet_effect_on);
        } else if (view.getId() == binding.btNormalTicketEarn.getId()) {
            // With no tickets left to earn, a remotely configured message is shown with each
            // ##NEWLINE## marker turned into a line break, falling back to a local string when it
            // is empty.
            if (earnableTicketCount > 0) {
                NormalTicketAcquireActivity.launch(activity, getGameType());
            } else {
                String message = RemoteConfigLoader.getNormalTicketConfig().ticketNotEnoughAlertMessage;
                if (!TextUtils.isEmpty(message)) {
                    DialogHelper.createTextDialog(activity, message.replaceAll("##NEWLINE##", "\n")).show();
                } else {
                    DialogHelper.createMessageDialog(activity, R.string.adticket_limited_message).show();
                }
            }
        } else if (view.getId() == binding.lyResultBaseClose.getId() || view.getId() == binding.tvResultBaseConfirm.getId()) {
            // Closes the base result panel; a review request follows only when the last spin's
            // grade was 1.
            binding.lyResultBaseContainer.setVisibility(View.GONE);
            if (rewardGrade == 1) InAppReviewHelper.requestInAppReview(this);
        } else if (view.getId() == binding.ivResultWelcomeClose.getId() || view.getId() == binding.tvResultWelcomeConfirm.getId()) {
            // Hides both result panels, so neither one blocks back handling afterwards.
            binding.lyResultBaseContainer.setVisibility(View.GONE);
            binding.lyResultWelcomeContainer.setVisibility(View.GONE);
            if (rewardGrade == 1) InAppReviewHelper.requestInAppReview(this);
        } else if (view.getId() == binding.ivTicketDescClose.getId()) {
            binding.lyTicketDescContainer.setVisibility(View.GONE);
        } else if (view.getId() == binding.tvTicketDescConfirm.getId()) {
            binding.lyTicketDescContainer.setVisibility(View.GONE);
            // Returns to the mission main screen with CLEAR_TOP, so activities above an existing
            // instance are removed.
            Intent intent = new Intent(appContext, MissionMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (view.getId() == binding.ivNormalWelcomeClose.getId() || view.getId() == binding.tvNormalWelcomeClose.getId()) {
            hideGuideAndRefund();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NormalRouletteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registered for the activity's whole lifetime and paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);

        binding.btNormalStart.setOnClickListener(this);
        binding.btNormalStop.setOnClickListener(this);
        binding.ibEffect.setOnClickListener(this);
        binding.btNormalTicketEarn.setOnClickListener(this);
        binding.lyResultBaseClose.setOnClickListener(this);
        binding.tvResultBaseConfirm.setOnClickListener(this);
        binding.ivResultWelcomeClose.setOnClickListener(this);
        binding.tvResultWelcomeConfirm.setOnClickListener(this);
        binding.ivTicketDescClose.setOnClickListener(this);
        binding.tvTicketDescConfirm.setOnClickListener(this);
        binding.ivNormalWelcomeClose.setOnClickListener(this);
        binding.tvNormalWelcomeClose.setOnClickListener(this);

        // Created unconditionally, unlike gameViewModel, which exists only when both intent extras
        // are present.
        rouletteViewModel = new ViewModelProvider(this).get(TicketViewModel.class);

        binding.lyNormalWrapper.setBackgroundColor(getThemeColors().wrapperColor);
        binding.slidingUpPanel.setTouchEnabled(false);

        // The panel peek height is the window height minus the sum of a 133.5 offset converted by
        // DisplayUtil.getPixel and the container height. For a 2000 px window where that sum is
        // 1000 px, the panel peeks 1000 px.
        int height = DisplayUtil.getPixel(activity, 133.5f) + activity.getResources().getDimensionPixelOffset(R.dimen.ggullet_container_height);
        binding.slidingUpPanel.setPanelHeight(DisplayUtil.getWindowSize(activity).y - height);

        binding.ibEffect.setBackgroundResource(settings.isEffectMuted() ? R.drawable.ggullet_effect_off : R.drawable.ggullet_effect_on);
        binding.ivNormalPatternBg.setImageResource(getThemeColors().patternBgImage);
        binding.headerBarLeft.setBackgroundColor(getThemeColors().headerBarColor);
        binding.headerBarRight.setBackgroundColor(getThemeColors().headerBarColor);
        binding.ivNormalHeaderBarCenter.setImageResource(getThemeColors().headerBarImage);
        binding.tvTicketCount.setTextColor(getThemeColors().ticketCountTextColor);
        binding.ivNormalPan.setBackgroundResource(getThemeColors().panBgDrawable);
        binding.ivNormalPan.setImageResource(getThemeColors().panImage);
        binding.ivNormalPanSpinner.setImageResource(getThemeColors().panSpinAnimation);

        binding.ivNormalWelcomeContent.setImageResource(getThemeColors().welcomeContentImage);

        binding.lyResultWelcomeContent.setBackgroundColor(getThemeColors().resultWelcomeBgColor);
        binding.tvResultWelcomeConfirm.setBackgroundColor(getThemeColors().confirmButtonBgColor);
        binding.tvResultWelcomeConfirm.setTextColor(getThemeColors().confirmButtonTextColor);

        // Both extras default to an empty string, which the check below treats as missing.
        gameId = IntentUtils.getStringExtra(getIntent(), "intent.param.game.id", "");
        gameName = IntentUtils.getStringExtra(getIntent(), "intent.param.game.name", "");

        // If either value is missing, a dialog finishes the screen, and none of the observers,
        // requests or analytics below are set up.
        if (TextUtils.isEmpty(gameId) || TextUtils.isEmpty(gameName)) {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, this::finish).show();
        } else {
            binding.componentHeaderView.setTitle(gameName);
            binding.componentHeaderView.setBack(view -> finish());
            gameViewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
            // Observers bound to this lifecycle start the count updates; their callbacks re-read
            // the totals from settings.
            gameViewModel.getPoints().observe(this, this::onUserPointChanged);
            rouletteViewModel.getTicketCounts().observe(this, this::onTicketCountChanged);
            rouletteViewModel.getTicketStatus().observe(this, this::onEarnableTicketChanged);
            updateGuideVisibility();
            binding.lyBigHitBroList.tvBhbListEmpty.setText(R.string.normal_roulette_bhb_list_empty);
            // Asks for the game status, whose answer sets isParticipateEnabled and in turn
            // requests rankings.
            MissionHelper.requestGameStatus(gameId);
            HashMap<String, String> analyticsParams = new HashMap<>();
            analyticsParams.put("gameID", gameId);
            AnalyticsLogger.logEvent("game_normal_view", settings.getUserId(), analyticsParams);
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Shows a loaded interstitial once when the screen resumes, then clears the executor so a
        // later resume does not show it again.
        if (interstitialAdLoader != null &&  interstitialExecutor2 != null) {
            interstitialExecutor2.show();
            interstitialExecutor2 = null;
        }
        super.onResume();
    }
}
