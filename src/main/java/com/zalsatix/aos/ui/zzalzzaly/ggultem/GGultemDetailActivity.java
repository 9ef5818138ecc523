/*
 * Shows one pick game named by the "gameID" extra, lets the user pay to take part, and plays a
 * reward animation with the result. onCreate checks the id, registers on EventBus, asks
 * GGultemInfoBox for rankings, prepares the intro animation and calls loadPickDetail. That result
 * is bound by bindPickDetail, which posts a RankingPosEvent and reloads the balance; a balance of
 * at least the cost then enables the participate button. participate sends
 * MissionApi.participateGame and shows the reward layer. Back while that layer is visible runs
 * resetView, which may reload the detail for originalGameID. The dataLoaded flag keeps participate
 * from running before a detail loads or while a request is pending.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggultem;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.GGultemInfoBox;
import com.zalsatix.aos.biz.entity.network.response.mission.GamePickResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.RewardAnimationResponse;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.api.MissionApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import app.ui.binding.GgultemDetailBinding;

import game.GamePick;

import org.greenrobot.eventbus.EventBus;
import event.RankingEvent;
import event.RankingPosEvent;

import paging.CustomToast;

import android.animation.AnimatorListenerAdapter;

import app.cache.CacheListener;
import viewmodel.TicketViewModel;

import state.EarnableTicketState;
import app.sync.GGulSyncManager;

import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Locale;

public class GGultemDetailActivity extends AppBaseActivity implements View.OnClickListener {
    private GgultemDetailBinding binding;

    private String gameId;// 게임상세를 조회해야할 game id
    private GamePick gamePick;// 이전 게임상세조회에서 가져온 참여게임에 대한 결과
    /**
     * True from the start to the end of flvAnimationView playback; while it is true, onBackPressed
     * is ignored.
     */
    boolean animating = false;
    /**
     * Copied from the last participate response, and read by resetView to decide whether the
     * rankings are requested again.
     */
    private boolean displayRanking = false;
    // whether participate() may run
    private boolean dataLoaded = false;

    private CacheListener balanceViewModel;
    private TicketViewModel rewardViewModel;

    /**
     * Runs from back while the reward layer is visible, and it needs gamePick to be loaded. If the
     * played game has an originalGameID, gameId switches to it and the detail is fetched again, so
     * the screen returns to the source game.
     */
    private void resetView() {
        binding.tvReward.setAlpha(0.0f);
        binding.ivAnimationItem.setAlpha(0.0f);

        this.animating = false;

        AnimationHelper.fadeOut(binding.lyGamePickEffect);

        if (!TextUtils.isEmpty(gamePick.originalGameID)) {
            gameId = gamePick.originalGameID;
            loadPickDetail();
        }
        if (displayRanking) {
            GGultemInfoBox.requestRankings(true);
        }
    }

    /**
     * Only ever enables the button, never disables it. With cost 100, a balance of 150 enables it,
     * while a balance of 50 leaves the disabled state set by bindPickDetail.
     */
    private void onBalanceChanged(GGulSyncManager.GgulBalanceState balance) {
        if (balance != null) {
            binding.lyGgultemInfobox.setGGulBalance(balance.balance);
            if (gamePick != null && balance.balance >= gamePick.cost) {
                setParticipateEnabled(true);
            }
        }
    }

    /**
     * The button is enabled only while remainingCount is above 0. For example, earned 2, limit 5,
     * remaining 3 gives an enabled button whose label contains 2 and 5. A null status disables it
     * and shows the plain label.
     */
    private void showRewardButton(EarnableTicketState.TicketStatus ticketStatus) {
        if (ticketStatus != null) {
            int current = ticketStatus.earnedCount;
            int total = ticketStatus.limitCount;
            int remaining = ticketStatus.remainingCount;

            binding.tvRewardVideoGetTicket.setEnabled(remaining > 0);
            binding.tvRewardVideoGetTicket.setText(getString(R.string.ggultem_btn_reward_video_get_ticket_count, String.valueOf(current), String.valueOf(total)));
        } else {
            binding.tvRewardVideoGetTicket.setEnabled(false);
            binding.tvRewardVideoGetTicket.setText(R.string.ggultem_btn_reward_video_get_ticket);
        }
    }

    private void loadPickDetail() {
        // The progress dialog shown here is dismissed in both callbacks.
        dialogHelper.show();
        MissionApi.getGamePick(this.gameId, new ConveyResponse() {
            public void handleGamePick(GamePickResponse response) {
                dialogHelper.dismiss();
                dataLoaded = true;
                gamePick = response.gamePickEntity;
                bindPickDetail();
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    // After a failed load, participate stays blocked. The generic error dialog
                    // closes the activity when confirmed.
                    dataLoaded = false;
                    if (failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {
                        DialogHelper.createTextDialog(activity, getString(R.string.ggultem_detail_common_error), () -> finishActivity()).show();
                    }
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handleGamePick((GamePickResponse) responseEntity);
            }

            private void finishActivity() {
                GGultemDetailActivity.this.finish();
            }
        });
    }

    /**
     * The listener is added once, from onCreate, so every later playback started by
     * showRewardResult ends in the item pop-in below.
     */
    private void playIntroAnimation() {
        this.binding.tvReward.setAlpha(0.0f);
        this.binding.ivAnimationItem.setAlpha(0.0f);

        this.binding.flvAnimationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;

                AnimatorSet animatorSet = new AnimatorSet();

                // Over 370 ms with deceleration, the item rises 200 px while scaling from 0 to 1
                // and fading in. The reward text fades in only if it is not empty, and it is faded
                // in again when the set ends.
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(binding.ivAnimationItem, "translationY", 200.0f, 0.0f),
                        ObjectAnimator.ofFloat(binding.ivAnimationItem, "scaleY", new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(binding.ivAnimationItem, "scaleX", new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(binding.ivAnimationItem, "alpha", new float[]{0.0f, 1.0f}),
                        ObjectAnimator.ofFloat(binding.tvReward, "alpha", new float[]{0.0f, !TextUtils.isEmpty(binding.tvReward.getText().toString()) ? 1.0f : 0.0f}));

                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        logError("animationType = end");
                        AnimationHelper.fadeIn(binding.tvReward);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                    }
                });

                animatorSet.setInterpolator(new DecelerateInterpolator());
                animatorSet.setDuration(370);
                animatorSet.start();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });

        this.binding.flvAnimationView.setAnimation("movin_ggultem.json");
    }

    /**
     * Shows the effect layer and reloads the balance after the spend. animationType indexes
     * AppConfig.itemIconIds, so it must be within that array. When the type is 0 and the text is
     * empty, the fallback text is set after playback starts; it is still in place when the end
     * listener reads the text.
     */
    private void showRewardResult(RewardAnimationResponse response) {
        binding.lyGamePickEffect.setVisibility(View.VISIBLE);

        balanceViewModel.loadBalance();

        binding.tvReward.setText(response.rewardText);
        binding.flvAnimationView.playAnimation();
        binding.ivAnimationItem.setImageResource(AppConfig.itemIconIds[response.animationType]);
        if (response.animationType == 0 && TextUtils.isEmpty(response.rewardText)) {
            binding.tvReward.setText("다음 기회에..");
        }
    }

    /**
     * The "gameID" extra is what onCreate reads. The slide-in transition is applied right after
     * startActivity.
     */
    public static void start(Activity activity, String gameId) {
        Intent intent = new Intent(activity, GGultemDetailActivity.class);
        intent.putExtra("gameID", gameId);
        activity.startActivity(intent);

        Pair<Integer, Integer> anim = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(anim.first, anim.second);
    }

    // bind existing game pick instance to layout
    void bindPickDetail() {
        binding.tvTitle.setText(this.gamePick.title);
        binding.tvSubtitle.setText(this.gamePick.subTitle);

        // The badge shows only for titles containing "100%".
        if (!TextUtils.isEmpty(this.gamePick.title) && this.gamePick.title.contains("100%")) {
            binding.ivBadgeIcon.setVisibility(View.VISIBLE);
        } else {
            binding.ivBadgeIcon.setVisibility(View.GONE);
        }

        binding.tvGameDescription.setText(this.gamePick.description);

        // A non-empty originalGameID means a chance version. It shows the original cost, an arrow
        // and the chance cost, and a cost of 0 shows as free. For example, originalCost 1000 and
        // cost 0 show "1,000" and then "무료".
        if (!TextUtils.isEmpty(this.gamePick.originalGameID)) {
            binding.tvCoin.setText(String.format(Locale.getDefault(), "%,d", gamePick.originalCost));
            binding.tvChanceCoin.setText((this.gamePick.cost > 0) ? String.format(Locale.getDefault(), "%,d", this.gamePick.cost) : "무료");// 1 포인트 이상일경우 포인트 소모 값을 입력함.

            binding.tvChanceCoin.setVisibility(View.VISIBLE);
            binding.ivChanceCostArrow.setVisibility(View.VISIBLE);
            binding.tvRewardVideoGetTicket.setVisibility(View.GONE);
        } else {
            binding.tvCoin.setText(String.format(Locale.getDefault(), "%,d", this.gamePick.cost));

            binding.tvChanceCoin.setVisibility(View.GONE);
            binding.ivChanceCostArrow.setVisibility(View.GONE);

            // The ticket video button appears only for non-chance games whose title contains
            // "노멀티켓".
            if (!TextUtils.isEmpty(this.gamePick.title) && this.gamePick.title.contains("노멀티켓"))
                binding.tvRewardVideoGetTicket.setVisibility(View.VISIBLE);
            else
                binding.tvRewardVideoGetTicket.setVisibility(View.GONE);
        }

        // Disabled here until onBalanceChanged sees enough balance.
        setParticipateEnabled(false);
        binding.tvGameParticipate.setText(R.string.ggultem_btn_participate);

        imageLoader.load(this.gamePick.imageUrl).into(binding.ivThumbnail);

        // notify infobox that ranking positions are available now
        EventBus.getDefault().post(new RankingPosEvent(this.gamePick.infoPosCount));
        balanceViewModel.loadBalance();
        // 게임상세가 조회됬으니 조회하는시점의 보유꿀정보도 조회하게됨.
    }

    /**
     * Clearing dataLoaded blocks repeated taps until a callback answers. Both callbacks set it
     * true again, so the user can participate again after a success or a failure.
     */
    public void participate() {
        if (!dataLoaded)
            return;

        dialogHelper.show();
        displayRanking = false;
        dataLoaded = false;

        // Sends the loaded pick's own gameID, which can differ from the one the screen was opened
        // with.
        gameId = gamePick.gameID;
        MissionApi.participateGame(gameId, settings.getUserId(), new ConveyResponse() {
            public void handleResponse(RewardAnimationResponse response) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    displayRanking = response.isDisplayRanking;
                    dataLoaded = true;

                    // Disabled after a play; the balance reload in showRewardResult can enable it
                    // again if enough balance remains.
                    setParticipateEnabled(false);

                    // reward animation
                    showRewardResult(response);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();

                    displayRanking = false;
                    dataLoaded = true;

                    if (failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {
                        DialogHelper.createTextDialog(activity, getString(R.string.ggultem_detail_common_error), () -> retry()).show();
                    }
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handleResponse((RewardAnimationResponse) responseEntity);
            }

            private static void retry() {

            }
        });
    }

    void setParticipateEnabled(boolean enabled) {
        // The text color follows the state: off_white when enabled, cloudy_blue when disabled.
        binding.tvGameParticipate.setEnabled(enabled);
        binding.tvGameParticipate.setTextColor(getResources().getColor(enabled ? R.color.off_white : R.color.cloudy_blue));
    }

    @Subscribe
    public void answerGGultemRankingPos(RankingPosEvent event) {
        binding.lyGgultemInfobox.setRankingPos(event.getRankingPos());
    }

    @Subscribe
    public void answerGameRankingType(RankingEvent event) {
        binding.lyGgultemInfobox.setInfoBox(event);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        if (this.animating) return;
        if (binding.lyGamePickEffect.getVisibility() == View.VISIBLE) {
            resetView();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The close icon goes through onBackPressed, so it follows the same animation and
        // reward-layer rules.
        if (viewId == binding.ivPageClose.getId()) {
            onBackPressed();
        } else if (viewId == binding.tvRewardVideoGetTicket.getId()) {
            // Opens LandingActivity with code "103020" and an empty second argument.
            LandingActivity.start(this, "103020", "");
        } else if (viewId == binding.tvGameParticipate.getId()) {
            participate();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GgultemDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivPageClose.setOnClickListener(this);
        binding.tvRewardVideoGetTicket.setOnClickListener(this);
        binding.tvGameParticipate.setOnClickListener(this);

        this.gameId = IntentUtils.getStringExtra(getIntent(), "gameID", "");
        // Without a game id, nothing can be loaded, so the page shows an error toast and closes
        // before registering or making any request.
        if (TextUtils.isEmpty(gameId)) {
            CustomToast.makeText(this, R.string.common_page_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        EventBus.getDefault().register(this);

        // The info box asks for the rankings at once; resetView asks again, from the first entry,
        // when the last result asked for ranking.
        GGultemInfoBox.requestRankings(false);

        binding.componentHeaderView.setBack(v -> finish());

        HashMap<String, String> analyticsEventParams = new HashMap<>();
        analyticsEventParams.put("gameID", gameId);
        // Logs the detail view with the game id and the user id.
        AnalyticsLogger.logEvent("ggul_pick_detail_view", settings.getUserId(), analyticsEventParams);

        // Both observers are tied to this activity's lifecycle; balance updates drive whether the
        // participate button is enabled.
        this.balanceViewModel = new ViewModelProvider(this).get(CacheListener.class);
        this.balanceViewModel.getBalanceState().observe(this, this::onBalanceChanged);

        this.rewardViewModel = new ViewModelProvider(this).get(TicketViewModel.class);
        this.rewardViewModel.getTicketStatus().observe(this, this::showRewardButton);

        // Prepares the animation listener before any request, so the reward play started later
        // always has it.
        playIntroAnimation();
        loadPickDetail();
    }

    @Override
    protected void onDestroy() {
        // Unregistering also stops the ranking events that would otherwise reach the info box
        // after it is released.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        binding.lyGgultemInfobox.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
