/*
 * Runs an ad-gated, tap-to-collect ticket screen. The first ticket status from TicketViewModel
 * decides whether to start the ad flow or close with a toast. loadInterstitialAd shows a loading
 * view and loads an interstitial, then a 300x250 popup banner whose load shows that interstitial;
 * closing it leads, after delays, to resetActions, which shows the ticket box. Ten taps on the
 * box, with a 150 ms cooldown and a possible mid-round popup banner, send a ticket request through
 * InventoryApi, and success plays a completion animation. The tap handler and the delayed Handler
 * callbacks share canCollect, isPopupAdsExposed and collectCount.
 */
package com.zalsatix.aos.ui.normalticket;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.Random;

import config.UserConfig;
import android.animation.AnimatorListenerAdapter;
import app.api.InventoryApi;
import app.ui.binding.ActivityNormalTicketBinding;
import app.config.TicketText;
import app.core.AnimationHelper;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import org.greenrobot.eventbus.EventBus;
import event.NormalTicketEndingAdsEvent;
import paging.CustomToast;
import paging.LoadingDialog;
import prefs.AppPreferences;
import state.EarnableTicketState.TicketStatus;
import viewmodel.TicketViewModel;

/**
 * Is its own click listener, so every tappable view is routed through onClick by view id.
 */
public class NormalTicketAcquireActivity extends AppCompatActivity implements View.OnClickListener {
    public static final String TAG = "NormalTicketAcquireActivity";
    private ActivityNormalTicketBinding binding;
    private TicketViewModel viewModel;
    private BannerAdLoader topBannerLoader;
    private BannerAdLoader popupBannerLoader;
    private InterstitialAdLoader interstitialLoader;
    /**
     * Twelve frames of the ticket box. Index 0 is shown on reset, indices 1 to 10 are shown one
     * per tap, and the last index (11) is only shown by playCompleteAnimation.
     */
    final int[] ticketPieceImages = new int[]{
            R.drawable.image_normal_ticket_piece_00,
            R.drawable.image_normal_ticket_piece_01,
            R.drawable.image_normal_ticket_piece_02,
            R.drawable.image_normal_ticket_piece_03,
            R.drawable.image_normal_ticket_piece_04,
            R.drawable.image_normal_ticket_piece_05,
            R.drawable.image_normal_ticket_piece_06,
            R.drawable.image_normal_ticket_piece_07,
            R.drawable.image_normal_ticket_piece_08,
            R.drawable.image_normal_ticket_piece_09,
            R.drawable.image_normal_ticket_piece_10,
            R.drawable.image_normal_ticket_piece_11,
    };
    /**
     * Taps needed in one round before the reward request is sent.
     */
    final int totalCollectCount = 10;
    /**
     * Taps in the current round, cleared by resetActions. It is separate from currentCollectCount,
     * which holds the server's earned count.
     */
    int collectCount = 0;
    /**
     * Defaults only; refreshLoadingTips overwrites both from remote config during onCreate and
     * again on every reset.
     */
    int popupAdsExposeCount = 7;
    int popupAdsPosition = 6;
    LoadingDialog loadingDialog;
    String fromActivityName; // 어떤 액티비티에서 티켓 수령 액티비티를 호출했는지를 저장하기 위함
    /**
     * Gate for the tap handler: cleared on each tap and set again 150 ms later, or only by
     * resetActions once the round's last tap sends the reward request.
     */
    boolean canCollect = true;
    /**
     * Limits the popup banner to one showing per round; set in the delayed onPopupAdsExposed and
     * cleared in resetActions.
     */
    boolean isPopupAdsExposed = false;
    /**
     * Makes applyTicketStatus decide between starting ads and closing only on the first status it
     * receives; later refreshes only update the counts and button label.
     */
    boolean isCountInitialized = false;
    private InterstitialAdLoader.InterstitialExecutor interstitialExecutor;
    int currentCollectCount = 0;
    /**
     * Remaining ad count from the latest ticket status; handleRewardSuccess uses it to decide
     * whether another round may start.
     */
    int remainingAdsCount = 0;
    int totalTicketCount = 0;
    TicketText adsConfig = new TicketText();
    /**
     * Set once and never cleared in this class, so the ending-ads event is posted only for the
     * first interstitial closed in this activity instance.
     */
    boolean isCloseRewardSent = false;
    /**
     * Wait after an interstitial closes before resetAfterDelay adds its own 1000 ms, so the ticket
     * box reappears about 1.35 s after close.
     */
    private final long closeDelayMillis = 350;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNormalTicketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are attached before any status or ad callback can run. initializeTicketViews
        // rolls the popup count and position before the first round.
        initializeClickEvents();
        initializeHeader();
        initializeTicketViews();
        initializeTicketInventory();
        initializeBottomBanner();
    }

    private void initializeClickEvents() {
        binding.ivPageClose.setOnClickListener(this);
        binding.ivNormalTicketPiece.setOnClickListener(this);
        binding.btNormalTicketAcquire.setOnClickListener(this);
        binding.btNormalTicketAcquireRetry.setOnClickListener(this);
        binding.lyPopupAdsClose.setOnClickListener(this);
    }

    private void initializeHeader() {
        // Defaults to an empty string when the caller gave no extra. The value is later passed in
        // NormalTicketEndingAdsEvent.
        fromActivityName = IntentUtils.getStringExtra(getIntent(), "fromActivityName", "");
        loadingDialog = LoadingDialog.newInstance(this, false);
    }

    private void initializeTicketViews() {
        refreshLoadingTips();
    }

    private void initializeTicketInventory() {
        viewModel = new ViewModelProvider(this).get(TicketViewModel.class);
        viewModel.getTicketStatus().observe(this, this::applyTicketStatus);
    }

    private void initializeBottomBanner() {
        // The null check keeps the bottom banner to a single request per activity instance.
        if (topBannerLoader == null) {
            topBannerLoader = new BannerAdLoader(this, getString(R.string.normal_ticket_accquire_banner_320_50), BannerAdSize.W320XH50, new BannerAdLoader.BannerListener() {
                @Override
                public void onLoaded(View view, BannerAdSize bannerAdSize) {
                    if (AppConfig.loggable) {
                        Log.d("EXAMPLE#ADS", "NormalTicketAcquireActivity -> initializeBottomBanner -> OnBannerAdReceiveSuccess");
                    }
                    // Clears any earlier ad view so the container holds only the newly loaded
                    // banner.
                    binding.igwaContentBottomBanner.removeAllViews();
                    binding.igwaContentBottomBanner.addView(view);

                    binding.igwaContentBottomBanner.setVisibility(View.VISIBLE);
                    binding.lyBannerBottomDefault.setVisibility(View.GONE);

                }

                @Override
                public void onFailed(AdError adError) {
                    if (AppConfig.loggable) {
                        Log.e("EXAMPLE#ADS", "NormalTicketAcquireActivity -> initializeBottomBanner -> OnBannerAdReceiveFailed { code:" + adError.getErrorCode() + ", message:" + adError.getErrorMessage() + " }");
                    }
                    // On failure the default bottom layout replaces the ad container.
                    binding.igwaContentBottomBanner.setVisibility(View.GONE);
                    binding.lyBannerBottomDefault.setVisibility(View.VISIBLE);

                }

                @Override
                public void onClicked() {

                }
            });
            topBannerLoader.requestAd();
        }
    }

    /**
     * Without a call to super the system back press does nothing here, so the screen closes only
     * through the close icon or the finish paths.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Runs 250 ms after the tap that reaches the popup threshold. It positions the banner before
     * showing the popup container.
     */
    private void onPopupAdsExposed() {
        isPopupAdsExposed = true;
        adjustPopupBannerHeight();

    }

    private void enableCollect() {
        canCollect = true;
    }

    /**
     * Starts a fresh round: it re-rolls the popup threshold and position, shows the ticket game in
     * place of the loading view, and restores frame 0. It also hides the acquire button until the
     * next reward completes.
     */
    private void resetActions() {
        canCollect = true;
        isPopupAdsExposed = false;
        collectCount = 0;
        refreshLoadingTips();
        // 이전 imageView들 및 UI 모두 visible 처리
        binding.lyLoadingContainer.setVisibility(View.GONE);
        binding.lyNormalTicketAcquire.setVisibility(View.VISIBLE);
        binding.ivNormalTicketPiece.setImageResource(ticketPieceImages[0]);
        binding.tvNormalTicketAcquireTips.setText(R.string.normal_ticket_acquire_tips);
        binding.btNormalTicketAcquire.setVisibility(View.GONE);
        AnimationHelper.popIn(binding.ivNormalTicketPiece, 500);
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, "resetActions ==> popupAdsExposeCount:" + popupAdsExposeCount);
        }
    }

    /**
     * Observer for TicketViewModel. A null status is ignored. The label is built as earned/limit,
     * for example 3 and 5 give the strings "3" and "5" for the format resource.
     */
    private void applyTicketStatus(TicketStatus ticketStatus) {
        if (ticketStatus != null) {
            currentCollectCount = ticketStatus.earnedCount;
            totalTicketCount = ticketStatus.limitCount;
            remainingAdsCount = ticketStatus.remainingCount;
            String acquireText = getString(R.string.normal_ticket_acquire_count, String.valueOf(currentCollectCount), String.valueOf(totalTicketCount));
            if (!isCountInitialized) {
                isCountInitialized = true;
                // On the first status, one or more remaining ads starts the interstitial flow.
                // Zero or fewer shows the all-received toast and finishes.
                if (remainingAdsCount >= 1) {
                    loadInterstitialAd();
                } else {
                    showAllReceivedAndFinish();
                }
            }
            binding.btNormalTicketAcquire.setText(acquireText);
        }
    }

    /**
     * Entry point for callers. The transition pair from AppConfig is raw, so both members are cast
     * to Integer.
     */
    public static void launch(Activity activity, String fromActivityName) {
        Intent intent = new Intent(activity, NormalTicketAcquireActivity.class);
        intent.putExtra("fromActivityName", fromActivityName);
        activity.startActivity(intent);

        Pair slideEnterAnim = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition((Integer) slideEnterAnim.first, (Integer) slideEnterAnim.second);
    }

    void showInsufficientAdsAndFinish() {
        CustomToast.makeText(this, R.string.normal_ticket_advertisement_is_insufficient, Toast.LENGTH_SHORT).show();
        closeActivity();
    }

    void showAllReceivedAndFinish() {
        CustomToast.makeText(this, R.string.normal_ticket_already_received_all_your_tickets, Toast.LENGTH_SHORT).show();
        closeActivity();
    }

    /**
     * Each accepted tap advances one frame and shakes the box. Example: with popupAdsExposeCount
     * 7, the seventh tap schedules the popup, and the tenth tap sends the reward request and
     * leaves canCollect false.
     */
    void onTicketBoxClicked() {
        if (canCollect) {
            // disable clicked
            canCollect = false;
            // count 증가
            collectCount += 1;
            // Keeps the frame index within the twelve images.
            if (collectCount > ticketPieceImages.length - 1) {
                return;
            }
            // set ticket piece image
            binding.ivNormalTicketPiece.setImageResource(ticketPieceImages[collectCount]);
            // play ticket shaking animation
            binding.ivNormalTicketPiece.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.ani_normal_ticket_box_shake));
            // if expose popup ads condition
            if (!isPopupAdsExposed) {
                // The popup banner was placed in lyPopupAdsContent when it loaded, so here it only
                // needs to be positioned and revealed.
                if (collectCount >= popupAdsExposeCount) {
                    // Compares the stored user id with the remote-config account's userId; a match
                    // skips the popup for this tap.
                    UserConfig googleJudgeAccount = RemoteConfigLoader.getInstance().googleJudgeAccount;
                    String currentAccount = AppPreferences.getInstance(this).getUserId();
                    // popup ads are not shown to the review account
                    if (!currentAccount.equals(googleJudgeAccount.userId)) {
                        Handler handler = new Handler();
                        handler.postDelayed(this::onPopupAdsExposed, 250);
                    }
                }
            }
            // if 10 tickets collected - request normal ticket
            if (collectCount >= totalCollectCount) {
                // request ticket reward
                requestTicketReward();
            } else {
                // enable collected
                Handler handler = new Handler();
                // 150 ms cooldown between accepted taps.
                handler.postDelayed(this::enableCollect, 150);
            }
        }
        // Logs after the tap is handled; the branch on canCollect only tells which log line is
        // written.
        if (AppConfig.loggable) {
            if (canCollect) {
                Log.d(AppConfig.appNameUpper, "NormalTicketAcquireActivity ==> @ViewClicked ==> isPopupAdsExposed:" + isPopupAdsExposed + ", currentCollectCount:" + collectCount + ", popupAdsExposeCount:" + popupAdsExposeCount);
            } else {
                Log.d(AppConfig.appNameUpper, "NormalTicketAcquireActivity ==> isPopupAdsExposed:" + isPopupAdsExposed + ", currentCollectCount:" + collectCount + ", popupAdsExposeCount:" + popupAdsExposeCount);
            }
        }
    }

    /**
     * Loads the 300x250 banner that appears mid-round. Its load is also the point where the
     * interstitial is shown, so a banner failure ends the screen without any ad being shown.
     */
    void initializeTicketPopupBanner() {
        popupBannerLoader = new BannerAdLoader(this, getString(R.string.normal_ticket_accquire_banner_300_250), BannerAdSize.W300XH250, new BannerAdLoader.BannerListener() {
            @Override
            public void onLoaded(View view, BannerAdSize bannerAdSize) {
                if (AppConfig.loggable) {
                    Log.d(AppConfig.appNameUpper, TAG + " ==> ticketPopupBannerAdLoader ==> onLoaded");
                }
                // Keeps the popup hidden at load time; adjustPopupBannerHeight reveals it later,
                // once the tap threshold is reached.
                binding.lyPopupAdsContainer.setVisibility(View.GONE);
                binding.lyPopupAdsContent.removeAllViews();
                binding.lyPopupAdsContent.addView(view);
                // show interstitial
                if (interstitialExecutor != null) {
                    interstitialExecutor.show();
                }
            }

            @Override
            public void onFailed(AdError adError) {
                if (AppConfig.loggable) {
                    Log.d(AppConfig.appNameUpper, TAG + " ==> ticketPopupBannerAdLoader ==> onFailed : " + adError.getErrorMessage());
                }
                // 에러 처리
                showInsufficientAdsAndFinish();

            }

            @Override
            public void onClicked() {

            }
        });
        popupBannerLoader.requestAd();

    }

    /**
     * Second delay stage after an interstitial closes: 1000 ms before resetActions.
     */
    void resetAfterDelay() {
        Handler handler = new Handler();
        handler.postDelayed(this::resetActions, 1000); // timer 1초
    }

    /**
     * Switches to the loading view and drops any earlier executor, so the popup banner's onLoaded
     * cannot show an interstitial from the previous round.
     */
    void loadInterstitialAd() {
        binding.lyNormalTicketAcquire.setVisibility(View.GONE);
        binding.lyLoadingContainer.setVisibility(View.VISIBLE);
        binding.lyPopupAdsContainer.setVisibility(View.GONE);
        interstitialExecutor = null;
        interstitialLoader = new InterstitialAdLoader(NormalTicketAcquireActivity.this, getString(R.string.normal_ticket_accquire_interstitial), new InterstitialAdLoader.InterstitialListener() {

            @Override
            public void onOpened() {
                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + " -> InterstitialCoordinateListener -> onOpened");
                }

            }

            @Override
            public void onClicked() {
                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + " -> InterstitialCoordinateListener -> onClicked");
                }

            }

            @Override
            public void onClosed(boolean isCompleted) {
                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + " -> InterstitialCoordinateListener -> onClosed");
                }
                // The event is posted on a later pass of the main loop and is sent only once per
                // activity instance.
                if (!isCloseRewardSent) {
                    isCloseRewardSent = true;
                    new Handler().post(() -> postEndingAdsEvent());
                }
                // The reset is delayed on every close, so each finished ad leads back to a new
                // round.
                Handler handler = new Handler();
                handler.postDelayed(NormalTicketAcquireActivity.this::resetAfterDelay, closeDelayMillis);
            }

            private void postEndingAdsEvent() {
                EventBus.getDefault().post(new NormalTicketEndingAdsEvent(fromActivityName));
            }

            // Any interstitial failure ends the screen with the insufficient-ads toast.
            @Override
            public void onFailed(AdError adError) {
                if (AppConfig.loggable) {
                    Log.e(TAG, TAG + " -> InterstitialCoordinateListener -> onFailed");
                }
                showInsufficientAdsAndFinish();
            }

            @Override
            public void onLoaded(InterstitialAdLoader.InterstitialExecutor interstitialExecutor, InterstitialAdType interstitialAdType) {
                // Starts the popup banner load; the banner's onLoaded uses the executor stored on
                // the next line to show the interstitial.
                initializeTicketPopupBanner();
                NormalTicketAcquireActivity.this.interstitialExecutor = interstitialExecutor;

            }
        });
        interstitialLoader.requestAd();

    }

    void closeActivity() {
        finish();
    }

    /**
     * Two chained sets. The first shrinks the box to half size in 250 ms. Its end swaps in the
     * final frame and starts the second, which grows it back while spinning 360 degrees on Y over
     * 750 ms. The acquire button appears only after that, enabled or disabled by
     * enableGetNewTicket.
     */
    void playCompleteAnimation(boolean enableGetNewTicket) {
        AnimatorSet ticketBounceSetUp = new AnimatorSet();
        ticketBounceSetUp.setDuration(250);
        ticketBounceSetUp.playTogether(
                ObjectAnimator.ofFloat(binding.ivNormalTicketPiece, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(binding.ivNormalTicketPiece, "scaleY", 1f, 0.5f)
        );
        AnimatorSet ticketBounceSetDown = new AnimatorSet();
        ticketBounceSetDown.setDuration(750);
        ticketBounceSetDown.playTogether(
                ObjectAnimator.ofFloat(binding.ivNormalTicketPiece, "scaleX", 0.5f, 1f),
                ObjectAnimator.ofFloat(binding.ivNormalTicketPiece, "scaleY", 0.5f, 1f),
                ObjectAnimator.ofFloat(binding.ivNormalTicketPiece, "rotationY", 0, 360)
        );
        ticketBounceSetDown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.tvNormalTicketAcquireTips.setText(R.string.normal_ticket_acquire_complete_text);
                CustomToast.makeText(NormalTicketAcquireActivity.this, R.string.normal_ticket_acquire_complete_toast_message, Toast.LENGTH_SHORT).show();
                binding.btNormalTicketAcquire.setVisibility(View.VISIBLE);
                binding.btNormalTicketAcquire.setEnabled(enableGetNewTicket);
            }
        });
        ticketBounceSetUp.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                binding.ivNormalTicketPiece.setImageResource(ticketPieceImages[ticketPieceImages.length - 1]);
                ticketBounceSetDown.start();
            }
        });

        ticketBounceSetUp.start();
    }

    /**
     * Sends the earned ticket for the stored user id. It shows the loading dialog and hides the
     * retry layout first, and the same method serves as the retry action.
     */
    void requestTicketReward() {
        loadingDialog.show();

        binding.lyNormalTicketAcquireRetry.setVisibility(View.GONE);
        // make request
        InventoryApi.sendTicket(AppPreferences.getInstance(this).getUserId(), false, new ConveyResponse() {
            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                loadingDialog.dismiss();
                // When responseInspect is set, ErrorHelper handles the failure. Otherwise the
                // status is refreshed and, 150 ms later, the error toast and the retry layout are
                // shown.
                if (failureEntity.responseInspect) {
                    ErrorHelper.handleFailure(NormalTicketAcquireActivity.this, failureEntity);
                } else {
                    viewModel.refresh();
                    Handler handler = new Handler();
                    handler.postDelayed(() -> showRewardFailure(failureEntity), 150L);
                }
            }

            private void showRewardFailure(ConveyFailureEntity failureEntity) {
                ErrorHelper.showToast(failureEntity);
                binding.lyNormalTicketAcquireRetry.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handleRewardSuccess((EmptyResponse) responseEntity);
            }

            private void handleRewardSuccess(EmptyResponse emptyResponse) {
                loadingDialog.dismiss();
                // Uses the remaining count from before the refresh below, counting the ad just
                // used. Example: 1 remaining gives 0 and a disabled button; 3 gives 2 and an
                // enabled one.
                boolean enableGetNewTicket = (remainingAdsCount - 1) > 0;
                viewModel.refresh();
                playCompleteAnimation(enableGetNewTicket);
            }
        });

    }

    /**
     * Pushes the popup content down with a spacer whose height is the base dimension times
     * popupAdsPosition. Example: a 20 px base and position 6 give 120 px. Resource or layout
     * errors are sent to Crashlytics, and the container is still shown.
     */
    void adjustPopupBannerHeight() {
        try {
            int unitHeight = getResources().getDimensionPixelOffset(R.dimen.normal_ticket_ads_popup_position_base);
            int contentPosition = unitHeight * popupAdsPosition;
            ViewGroup.LayoutParams params = binding.vwPopupAdsContentPosition.getLayoutParams();
            params.height = contentPosition;
            binding.vwPopupAdsContentPosition.setLayoutParams(params);
            if (AppConfig.loggable) {
                Log.d(AppConfig.appNameUpper, "NormalTicketAcquireActivity --> popup banner { position:" + popupAdsPosition + ", height:" + contentPosition + " }");
            }
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
        binding.lyPopupAdsContainer.setVisibility(View.VISIBLE);

    }

    /**
     * Reloads the ticket config and picks the popup position and threshold. A single-entry array
     * is used directly; a longer one is sampled uniformly, so {5, 7, 9} gives 5, 7 or 9. Both tip
     * views get the same HTML-formatted string.
     */
    void refreshLoadingTips() {
        adsConfig = RemoteConfigLoader.getNormalTicketConfig();
        // random adsViewPosition
        int[] adsViewPositionArray = adsConfig.adsViewPosition;
        if (adsViewPositionArray.length > 1) {
            popupAdsPosition = adsViewPositionArray[new Random().nextInt(adsConfig.adsViewPosition.length)];
        } else {
            popupAdsPosition = adsViewPositionArray[0];
        }
        // random adsViewCount
        int[] adsViewCountArray = adsConfig.adsViewCount;
        if (adsViewCountArray.length > 1) {
            popupAdsExposeCount = adsViewCountArray[new Random().nextInt(adsConfig.adsViewCount.length)];
        } else {
            popupAdsExposeCount = adsViewCountArray[0];
        }
        try {
            binding.tvLoadingTips.setText(Html.fromHtml(getString(R.string.normal_ticket_loading_tips)));
            binding.tvNormalTicketTips.setText(Html.fromHtml(getString(R.string.normal_ticket_loading_tips)));
        } catch (Exception exception) {
            binding.tvLoadingTips.setText(Html.fromHtml(getString(R.string.normal_ticket_loading_tips)));
            binding.tvNormalTicketTips.setText(Html.fromHtml(getString(R.string.normal_ticket_loading_tips)));
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.ivPageClose.getId()) {
            closeActivity();
        } else if (viewId == binding.lyPopupAdsClose.getId()) {
            // Closing the popup only hides it. isPopupAdsExposed stays set, so it does not return
            // in this round.
            binding.lyPopupAdsContainer.setVisibility(View.GONE);
        } else if (viewId == binding.ivNormalTicketPiece.getId()) {
            onTicketBoxClicked();
        } else if (viewId == binding.btNormalTicketAcquire.getId()) {
            // Starts the next round, from the acquire button that playCompleteAnimation shows at
            // the end of a round.
            loadInterstitialAd();
        } else if (viewId == binding.btNormalTicketAcquireRetry.getId()) {
            requestTicketReward();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Crashlytics records any error from destroying the banner loaders instead of letting it
        // propagate.
        try {
            if(topBannerLoader != null) {
                topBannerLoader.onDestroy();
            }
            if(popupBannerLoader != null) {
                popupBannerLoader.onDestroy();
            }
        }catch(Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(topBannerLoader != null) {
            topBannerLoader.onPause();
        }
        if(popupBannerLoader != null) {
            popupBannerLoader.onPause();
        }
    }


    @Override
    protected void onResume() {
        // Hides a popup still showing when the screen returns to the foreground, for example after
        // an ad was opened from it.
        if (binding.lyPopupAdsContainer.getVisibility() == View.VISIBLE) {
            binding.lyPopupAdsContainer.setVisibility(View.GONE);
        }
        if(popupBannerLoader != null) {
            popupBannerLoader.onResume();
        }
        super.onResume();
    }

}
