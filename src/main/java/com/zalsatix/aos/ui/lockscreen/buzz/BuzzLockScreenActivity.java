/*
 * Runs the lock screen: a clock, balance counters, banners and a draggable unlocker that the user
 * drops on one of four zones (offerwall, ticket, landing, unlock) or taps to eject a stored "ggul"
 * pot. onCreate wires the view binding, banners, remote ad config, drag helper and two view
 * models, whose LiveData then drive applyTicketState and applyBalance to refresh the drag view and
 * the timed campaign zones. An eject takes the first locally stored pot, plays a coin animation
 * and posts it to the server; on success updatePotState counts pots to decide when to preload and
 * show the popup banner or request a promotion image. Drops and balance clicks start
 * LandingActivity with a code, then finish this screen with no transition. A receiver registered
 * in onResume and unregistered in onPause re-checks pot accumulation on each time tick and the
 * offerwall zone on a refresh action.
 */
package com.zalsatix.aos.ui.lockscreen.buzz;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.zenvitec.buzzscreen.sdk.BaseLockerActivity;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.Campaign;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.GGulPotDataModel;
import com.zalsatix.aos.biz.entity.base.FeeType;
import com.zalsatix.aos.biz.entity.domain.TimedReward;
import com.zalsatix.aos.biz.entity.network.response.account.ZzalIdResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulPotResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.PromotionImageResponse;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropADTicketZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropLandingZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropOfferwallZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropUnLockZoneView;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DeviceUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.joda.time.DateTime;

import android.animation.AnimatorListenerAdapter;
import app.api.AccountApi;
import app.api.AnalyticsLogger;
import app.api.GgulApi;
import app.api.MissionApi;
import config.AdConfig;
import config.UserConfig;
import app.database.GGulStore;
import prefs.AppPreferences;
import app.sync.GGulSyncManager;
import state.EarnableTicketState;
import app.unlocker.drag.DragDirection;
import app.unlocker.drag.DragHelper;
import app.unlocker.drag.DragListener;
import app.unlocker.drag.DropZoneListener;
import app.unlocker.drag.TapListener;
import app.core.GgulTimeChecker;
import app.core.LockScreenManager;
import app.core.LuckTodayHelper;
import app.core.RemoteConfigLoader;
import app.core.SoundPlayer;
import app.core.UserDataWriter;
import app.ui.binding.LockScreenBuzzBinding;
import app.cache.CacheListener;
import viewmodel.TicketViewModel;
import paging.CustomToast;

/**
 * The activity is its own touch, click, drag, drop-zone and tap listener, so every callback reads
 * and writes the same fields below.
 */
public class BuzzLockScreenActivity extends BaseLockerActivity
        implements View.OnTouchListener,
        View.OnClickListener,
        DragListener,
        DropZoneListener,
        TapListener {

    public static final String TAG = BuzzLockScreenActivity.class.getSimpleName();

    /**
     * Supplies ticket status to applyTicketState; refreshed in onCreate, on every resume after the
     * first, and at each whole hour in onTimeUpdated.
     */
    private TicketViewModel potViewModel;
    /**
     * Holds the balance LiveData observed by applyBalance, and is also handed to GGulStore inserts
     * and deletes and to GgulTimeChecker, so local pot changes flow back through it.
     */
    private CacheListener balanceViewModel;
    /**
     * Built at the end of onCreate; it moves unlockerDragView and reports drags, drops and taps
     * back to this activity.
     */
    private DragHelper unLocker;
    private Vibrator vibrator;
    private BannerAdLoader bottomBannerLoader = null;
    private BannerAdLoader popupBannerLoader = null;
    private boolean campaignUpdated = false;
    /**
     * Stays false until the end of the first onResume, so the refresh block there is skipped on
     * the first resume, when onCreate has just done the same loading.
     */
    private boolean resumed = false;
    /**
     * While true, updateTicketZone keeps the ticket badge hidden even if tickets remain.
     */
    private boolean isDragging = false;
    private int ticketCount = 0;
    /**
     * Takes status.limitCount, or -1 without a status; onTimeUpdated skips its hourly ticket
     * refresh only when this is 0.
     */
    private int ticketId = -1;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, so Sunday (1) maps to index 0.
     */
    private final String[] weekdayNames = {"일", "월", "화", "수", "목", "금", "토"};
    private final LockScreenReceiver lockScreenReceiver = new LockScreenReceiver();
    /**
     * Time windows of landing rewards from remote config; re-read on every later resume so config
     * changes apply without recreating the activity.
     */
    private List<TimedReward> ggulCampaignList = RemoteConfigLoader.getLockScreenGgulLandingRewardList();
    /**
     * The campaign whose reward is currently shown; updateCampaignZone clears it on each pass and
     * checkLandingGGul grants only from it.
     */
    private TimedReward currentGGulPot = null;
    /**
     * isPopupAdLoading blocks duplicate popup requests in updatePotState; isPopupAdLoaded gates
     * whether the popup may be shown.
     */
    boolean isPopupAdLoading = false;
    boolean isPopupAdLoaded = false;
    private com.bumptech.glide.RequestManager glideRequests;
    private int ggulBalance = 0;
    private int ggulTodayValue = 0;
    private int ggulPotCount = 0;
    private LockScreenBuzzBinding binding;
    /**
     * Time of the last accepted ACTION_DOWN on the drag view, used for the 500 ms debounce in
     * onTouch.
     */
    private long lastTouchTime = 0;
    /**
     * True while a createPot call is in flight; ejectGGul returns early so one pot cannot be sent
     * twice.
     */
    private boolean isPotRequestPending = false;
    /**
     * Moved by hand through CREATED, STARTED, RESUMED and DESTROYED in the matching lifecycle
     * callbacks.
     */
    private LifecycleRegistry lifecycleRegistry;
    /**
     * True while the first-launch guide is shown; the balance shortcuts ignore clicks until an
     * eject or the daily limit clears it.
     */
    private boolean isGuideFirst = false;
    /**
     * Set false for delayMillis after a popup or promotion image is shown, so onBackPressed cannot
     * dismiss it at once.
     */
    private boolean isAdRefreshAllowed = true;
    private final int delayMillis = 3000;
    private final int dropZoneOffset = 85;
    /**
     * Starts as a default instance and is replaced in loadAdsConfig; its todayLimitCount is the
     * daily eject limit compared in several places.
     */
    private AdConfig GGUL_CONFIG_ENTITY = new AdConfig();
    /**
     * These four defaults hold until loadAdsConfig overwrites them: the popup spacer position, the
     * pots per day before a popup, and the two total pot counts that trigger a promotion.
     */
    private int adsLockScreenPosition = 6;
    private int adsViewCount = 6;
    private int freeViewChance = 53;
    private int discountViewChance = 106;


    /**
     * Observer for balance state: copies the counts into fields, then redraws the pot count,
     * progress and limit flag on the drag view; a null state changes nothing.
     */
    private void applyBalance(GGulSyncManager.GgulBalanceState state) {
        if (state != null) {
            ggulTodayValue = state.todayGGULPot;
            ggulPotCount = state.potCount;
            if (ggulBalance != state.balance) {
                ggulBalance = state.balance;
            }

            try {
                // Offline, or when the check or a view call throws, the drag view shows zero pots
                // so the user is not invited to eject.
                if (DeviceUtils.isNetworkConnected(BuzzLockScreenActivity.this)) {
                    binding.unlockerDragView.setGGulCount(ggulPotCount);
                    // The accumulation rate from GgulTimeChecker for the current pot count is
                    // animated into the progress over 1000 ms.
                    binding.unlockerDragView.animateProgress(1000L, GgulTimeChecker.getAccumulatedRate(BuzzLockScreenActivity.this, ggulPotCount), null);
                    binding.unlockerDragView.setGGullLimitOver(ggulTodayValue >= GGUL_CONFIG_ENTITY.todayLimitCount);
                } else {
                    binding.unlockerDragView.setGGulCount(0);
                }
            } catch (Exception err) {
                binding.unlockerDragView.setGGulCount(0);
            }

            // "%,d" adds grouping separators, e.g. 12345 becomes "12,345" in locales that group
            // with commas.
            binding.propertyGgulBalanceText.setText(String.format(Locale.getDefault(), "%,d", ggulBalance));

            // Reaching the daily limit ends the guide as well, and the flag is persisted so the
            // guide stays hidden next launch.
            if (ggulTodayValue >= GGUL_CONFIG_ENTITY.todayLimitCount && isGuideFirst == true) {
                isGuideFirst = false;
                AppPreferences.getPreferences(AppApplication.getInstance()).setGuideFirst(isGuideFirst);
                updateGuideVisibility();
            }
        }
    }

    /**
     * Posted from onResume so the drag view is sent back to its origin once the holder is laid
     * out.
     */
    private void refreshUnLocker() {
        unLocker.returnWithCallback(null);
    }

    private void allowAdRefresh() {
        isAdRefreshAllowed = true;
    }

    private void allowAdRefreshDelayed() {
        isAdRefreshAllowed = true;
    }

    /**
     * The loader is always created, but an ad is requested only when remote config enables the
     * lock-screen slot; otherwise, and on any load failure, the default layout stays visible.
     */
    private void initializeBottomBanner() {
        boolean ggulPotEnabled = RemoteConfigLoader.getInAppAdsConfig().lockscreenVisible;

        bottomBannerLoader = new BannerAdLoader(BuzzLockScreenActivity.this,
                getString(R.string.buzz_lock_screen_banner_320_100), BannerAdSize.W320XH100, new BannerAdLoader.BannerListener() {
            @Override
            public void onFailed(@NonNull AdError adError) {
                if (AppConfig.loggable) {
                    Log.e(TAG, "initializeBottomBanner() -> onFailed(code:" + adError.getErrorCode() + ", message:" + adError.getErrorMessage() + ")");
                }
                binding.bannerBottomDefaultLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoaded(@NonNull View view, @NonNull BannerAdSize adSize) {
                if (AppConfig.loggable) {
                    Log.d(TAG, "initializeBottomBanner() -> onLoaded()");
                }
                // Clearing first keeps a repeat load from stacking a second ad view under the
                // first.
                binding.bannerBottomLayout.removeAllViews();
                binding.bannerBottomLayout.addView(view);
                binding.bannerBottomDefaultLayout.setVisibility(View.GONE);
            }

            @Override
            public void onClicked() {
            }
        });

        if (ggulPotEnabled) {
            if (AppConfig.loggable) {
                Log.d(TAG, "initializeBottomBanner() -> requestAd()");
            }

            bottomBannerLoader.requestAd();
        } else {
            binding.bannerBottomDefaultLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only builds the popup loader; the request is made later by updatePotState, and the loaded
     * view stays hidden until showGGulPopup shows the placeholder.
     */
    private void initializePopupBanner() {
        popupBannerLoader = new BannerAdLoader(BuzzLockScreenActivity.this,
                getString(R.string.buzz_lock_screen_banner_300_250), BannerAdSize.W300XH250, new BannerAdLoader.BannerListener() {
            @Override
            public void onFailed(@NonNull AdError adError) {
                if (AppConfig.loggable) {
                    Log.d(TAG, "GGulPopupAdCoordinateListener -> ondFailed()");
                }

                isPopupAdLoading = false;
                isPopupAdLoaded = false;
            }

            @Override
            public void onLoaded(@NonNull View view, @NonNull BannerAdSize adSize) {
                if (AppConfig.loggable) {
                    Log.d(TAG, "GGulPopupAdCoordinateListener -> onLoaded()");
                }

                // The flags are updated before the finishing check so state stays consistent even
                // when the view is no longer attached.
                isPopupAdLoading = false;

                isPopupAdLoaded = true;

                if (BuzzLockScreenActivity.this.isFinishing() || BuzzLockScreenActivity.this.isDestroyed()) {
                    return;
                }

                binding.adsContentLayout.removeAllViews();
                binding.adsContentLayout.addView(view);
            }

            @Override
            public void onClicked() {

            }
        });
    }

    /**
     * Posted 1 s after ejectGGul shows the daily-limit text.
     */
    private void hideGGulPopup() {
        binding.ggulToastText.setVisibility(View.GONE);
    }

    private void landingFromDrop() {
        landing();
    }

    private void landingAfterDelay() {
        // The no-argument Handler binds to the calling thread's looper, so landing runs on the UI
        // thread 25 ms after the drag view has returned.
        new Handler().postDelayed(BuzzLockScreenActivity.this::landingFromDrop, 25L);
    }

    /**
     * Used when tickets remain: grants any matching campaign reward for this code, then opens the
     * points landing.
     */
    private void openTicketLandingWithPoints() {
        checkLandingGGul("103500");
        openLandingPoints();
    }

    private void openTicketLanding() {
        checkLandingGGul("103500");
        AppApplication.getInstance().setNotificationEnabled(true);
        LandingActivity.start(BuzzLockScreenActivity.this, "103500", "");
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Observer for ticket status: a null status counts as zero tickets, which deactivates the
     * ticket zone and hides its badge, and the campaign zones are redrawn because their coin
     * colour depends on whether the zone is active.
     */
    private void applyTicketState(EarnableTicketState.TicketStatus status) {
        ticketCount = (status != null
                ? status.remainingCount : 0);
        ticketId = (status != null
                ? status.limitCount : -1);
        boolean isTicketEnabled = (ticketCount > 0);

        binding.ticketZone.setActive(isTicketEnabled);
        binding.ticketZone.setContentText(R.string.lock_screen_drop_zone_ticket_text);

        updateTicketZone();
        updateCampaignZone();
    }

    /**
     * Ignored while the guide is shown; otherwise logs the click, enables notifications, opens the
     * landing and closes the lock screen without a transition.
     */
    void openGGulBalance() {
        if (isGuideFirst) {
            return;
        }

        AnalyticsLogger.logEvent("lock_screen_ggul_balance_click",
                AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), null);

        AppApplication.getInstance().setNotificationEnabled(true);
        LandingActivity.start(BuzzLockScreenActivity.this, "103400", "");
        finish();
        overridePendingTransition(0, 0);
    }

    void openLandingPoints() {
        AppApplication.getInstance().setNotificationEnabled(true);
        LandingActivity.start(BuzzLockScreenActivity.this, "103021", "");
        finish();
        overridePendingTransition(0, 0);
    }

    void openZzalBalance() {
        if (isGuideFirst) {
            return;
        }

        AnalyticsLogger.logEvent("lock_screen_zzal_balance_click",
                AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), null);

        AppApplication.getInstance().setNotificationEnabled(true);
        LandingActivity.start(BuzzLockScreenActivity.this, "102900", "");
        finish();
        overridePendingTransition(0, 0);
    }

    void onLandingDropped() {
        // The drag view is returned first, then after 50 ms landingAfterDelay adds another 25 ms
        // before landing runs.
        unLocker.returnWithCallbackDelay(this::landingAfterDelay, 50L);
    }

    /**
     * Both branches send the drag view home first and open the next screen only from its callback.
     */
    void onTicketDropped() {
        AnalyticsLogger.logEvent("lock_screen_ticket_slide",
                AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), null);

        if (ticketCount > 0) {
            unLocker.returnWithCallback(this::openTicketLandingWithPoints);
        } else {
            unLocker.returnWithCallback(this::openTicketLanding);
        }
    }

    /**
     * The only shown caller, onDrop, passes true, so a drop on the offerwall zone always checks
     * for a matching campaign reward first.
     */
    void openOfferwall(boolean isLanding) {
        if (isLanding) {
            checkLandingGGul("100201");
        }

        AnalyticsLogger.logEvent("lock_screen_offerwall_slide",
                AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), null);

        // offerwall run
        AppApplication.getInstance().setNotificationEnabled(true);
        LandingActivity.start(BuzzLockScreenActivity.this, "102900", "");
        finish();
        overridePendingTransition(0, 0);
    }

    void onUnlockDropped() {
        unlock();
    }

    /**
     * Places the popup at the configured height, locks back-dismissal for delayMillis, resets the
     * ad flags so the next cycle requests a fresh ad, and zeroes today's pot count so counting
     * starts over; e.g. with adsViewCount 6 the popup appears after the sixth pot and the next one
     * starts again at 1.
     */
    void showGGulPopup() {
        try {
            ViewGroup.LayoutParams params = binding.adsPositionView.getLayoutParams();
            params.height = getPotDimensionOffset();

            binding.adsPositionView.setLayoutParams(params);
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }

        isAdRefreshAllowed = false;
        new Handler().postDelayed(BuzzLockScreenActivity.this::allowAdRefresh, delayMillis);
        isPopupAdLoading = false;
        isPopupAdLoaded = false;
        binding.adsPositionView.setVisibility(View.VISIBLE);
        binding.adsPlaceHolderLayout.setVisibility(View.VISIBLE);
        AppPreferences.getPreferences(AppApplication.getInstance()).setPotCountToday(0);

        // Reloading config draws a new random view count and position for the next popup cycle.
        loadAdsConfig();
    }

    /**
     * Shows a promotion image at the configured height; an empty url or game id returns before
     * anything is shown.
     */
    void showPromotionImage(String gameId, String promotionImageUrl) {
        if (TextUtils.isEmpty(promotionImageUrl) || TextUtils.isEmpty(gameId)) {
            return;
        }

        try {
            ViewGroup.LayoutParams params = binding.chancePositionView.getLayoutParams();
            params.height = getPotDimensionOffset();

            binding.chancePositionView.setLayoutParams(params);
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }

        isAdRefreshAllowed = false;
        new Handler().postDelayed(BuzzLockScreenActivity.this::allowAdRefreshDelayed, delayMillis);

        binding.chancePlaceHolderLayout.setVisibility(View.VISIBLE);

        try {
            // The image is centre-cropped; once ready, tapping it opens the landing for this game
            // id, and a failed load hides the placeholder again.
            glideRequests.load(promotionImageUrl)
                    .transform(new CenterCrop())
                    .listener(new com.bumptech.glide.request.RequestListener<Drawable>() {
                        private void onImageClicked(String gameId, View view) {
                            AppApplication.getInstance().setNotificationEnabled(true);
                            LandingActivity.start(BuzzLockScreenActivity.this, "103400", gameId);
                            finish();
                        }

                        private boolean handleImageReady(Drawable drawable, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            binding.chanceContentImage.setOnClickListener(view -> onImageClicked(gameId, view));

                            // Returning false lets Glide still place the drawable into
                            // chanceContentImage itself.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException errorException, Object model, Target<Drawable> target, boolean isFirstResource) {
                            resetPromotionImage();

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            return handleImageReady(((Drawable) resource), model, target, dataSource, isFirstResource);
                        }
                    }).into(binding.chanceContentImage);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * On success the triggering count is stored through saveFreeViewCount before the image is
     * shown; a failure is ignored and nothing is stored.
     */
    void requestMission(FeeType feeType, int ggulPotCountClone) {
        MissionApi.requestPromotion(feeType, new ConveyResponse<PromotionImageResponse>() {
            private void handleSuccess(PromotionImageResponse responseEntity) {
                saveFreeViewCount(ggulPotCountClone);

                showPromotionImage(responseEntity.gameID, responseEntity.promotionImageUrl);
            }

            @Override
            public void onSuccess(PromotionImageResponse responseEntity) {
                handleSuccess(responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
            }
        });
    }

    /**
     * Grants a campaign reward only when a current campaign exists with a positive amount and its
     * landing code matches, ignoring case, the code of the screen being opened.
     */
    void checkLandingGGul(String landingCode) {
        if (currentGGulPot != null) {
            if (currentGGulPot.amount > 0 && currentGGulPot.landingCode.equalsIgnoreCase(landingCode)) {
                long insertedId = GGulStore.insertAllIfRoom(balanceViewModel, GGulPotDataModel.createGGulPotFromLandings(currentGGulPot.amount));

                // An id of 0 or less is treated as a failed insert and only a failure toast is
                // shown.
                if (insertedId <= 0) {
                    CustomToast.makeText(BuzzLockScreenActivity.this, R.string.lock_screen_ggul_landing_failure, Toast.LENGTH_SHORT)
                            .show();
                } else {
                    DateTime nowDateTime = new DateTime();
                    // The stored minute is capped at the campaign end; updateCampaignZone later
                    // finds it inside the window and hides the zone for the rest of that window
                    // today, e.g. window 540–600 and a landing at minute 560 keeps the zone hidden
                    // until 600.
                    int tempToTime = Math.min(currentGGulPot.toTime, nowDateTime.getMinuteOfDay());

                    AppPreferences.getPreferences(AppApplication.getInstance()).setLandingTime(nowDateTime);
                    AppPreferences.getPreferences(AppApplication.getInstance()).setLandingMinute(tempToTime);

                    CustomToast.makeTextFromString(BuzzLockScreenActivity.this, getString(R.string.lock_screen_ggul_landing_success, String.valueOf(currentGGulPot.amount)), Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }
    }

    /**
     * Sends one locally stored pot to the server; the pending flag stays set until success or
     * failure so ejectGGul cannot send another meanwhile.
     */
    void requestGGulPot(GGulPotDataModel ggulPotModel) {
        if (AppConfig.loggable) {
            Log.i(TAG, "requestGullPot");
        }

        isPotRequestPending = true;
        GgulApi.createPot(AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), ggulPotModel.getGGulType(), new ConveyResponse<GgulPotResponse>() {
            private void handleSuccess(GgulPotResponse responseEntity) {
                isPotRequestPending = false;
                if (AppConfig.loggable) {
                    Log.i(TAG, "requestGullPot::onSuccess");
                }

                // For the user id set as the review account in remote config the pot counters are
                // left untouched, so no popup or promotion is triggered for it.
                UserConfig GOOGLE_JUDGE_ACCOUNT = RemoteConfigLoader.getServiceRemoteConfig().googleJudgeAccount;
                if (AppPreferences.getPreferences(AppApplication.getInstance()).getUserId().equals(GOOGLE_JUDGE_ACCOUNT.userId) == false) {
                    int tempPotCountToday = AppPreferences.getPreferences(AppApplication.getInstance()).getPotCountToday();
                    int tempPotCountValue = AppPreferences.getPreferences(AppApplication.getInstance()).getPotCountTotal();
                    // Both counts are passed already incremented, e.g. stored 5 today and 52 total
                    // become 6 and 53.
                    updatePotState(true, tempPotCountToday + 1, tempPotCountValue + 1);
                }

                // The local pot is deleted only after the server accepted it, then today's server
                // count is pushed to the view model and the balance row flashes.
                GGulStore.deleteByGGulId(balanceViewModel, false, ggulPotModel);
                balanceViewModel.setTodayPot(responseEntity.todayGGULPot);

                animateBalanceFade();
            }

            @Override
            public void onSuccess(GgulPotResponse responseEntity) {
                handleSuccess(responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if (AppConfig.loggable) {
                    Log.e(TAG, "requestGullPot::onFailure { failureEntity: " + failureEntity.toString() + " }");
                }
                isPotRequestPending = false;

                // Only the "GAPOT" code shows the server's display text; other failures are only
                // logged.
                if (failureEntity != null && failureEntity.responseCode.equalsIgnoreCase("GAPOT")) {
                    CustomToast.makeTextFromString(BuzzLockScreenActivity.this, failureEntity.responseDisplay, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    /**
     * Disabling matters as well as hiding: onDragStart shows a drop-zone coin only when its view
     * is enabled.
     */
    void hideDropZones() {
        binding.offerwallDropzoneGgulImage.setVisibility(View.GONE);
        binding.offerwallDropzoneGgulImage.setEnabled(false);
        binding.ticketDropzoneGgulImage.setVisibility(View.GONE);
        binding.ticketDropzoneGgulImage.setEnabled(false);
        binding.ticketLandingGgulImage.setVisibility(View.GONE);
        binding.offerwallLandingGgulImage.setVisibility(View.GONE);
    }

    /**
     * Once the count reaches the larger of the two thresholds the stored value restarts at 0; e.g.
     * with 53 and 106, 106 stores 0 while 60 stores 60.
     */
    void saveFreeViewCount(int savableFreeViewCount) {
        if (savableFreeViewCount >= Math.max(freeViewChance, discountViewChance)) {
            AppPreferences.getPreferences(AppApplication.getInstance()).setFreeViewCount(0);
        } else {
            AppPreferences.getPreferences(AppApplication.getInstance()).setFreeViewCount(savableFreeViewCount);
        }
    }

    void updateTicketZone() {
        if (isDragging) {
            binding.ticketBadgeImage.setVisibility(View.GONE);
        } else {
            binding.ticketBadgeImage.setVisibility(ticketCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    void updateProductLabel() {
        String productType = "playProduct".toLowerCase();

        switch (productType) {
            case "playstage":
                binding.contentsText.setText("스테이지");
                binding.contentsText.setVisibility(View.VISIBLE);
                break;
            case "playdevelop":
                binding.contentsText.setText("개발");
                binding.contentsText.setVisibility(View.VISIBLE);
                break;
            case "playtest":
                binding.contentsText.setText("테스트");
                binding.contentsText.setVisibility(View.VISIBLE);
                break;
            default:
                binding.contentsText.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * An amount below 1 hides both zones and leaves currentGGulPot as the caller set it; otherwise
     * only codes "103500" (ticket) and "100201" (offerwall) have a zone, and any other code
     * changes no view.
     */
    void showGGulDropZone(TimedReward campaign) {
        if (campaign.amount < 1) {
            hideDropZones();
            return;
        }

        currentGGulPot = campaign;

        String landingCode = campaign.landingCode;
        switch (landingCode) {
            case "103500":
                hideDropZones();
                // The coin on the drop zone and the label next to the zone are picked by amount;
                // the label is green or blue when the zone is active, yellow otherwise.
                binding.ticketDropzoneGgulImage.setImageResource(getCoinGGulDrawable(campaign.amount));
                binding.ticketDropzoneGgulImage.setEnabled(true);

                binding.ticketBadgeImage.setVisibility(View.GONE);
                binding.ticketLandingGgulImage.setImageResource(
                        binding.ticketZone.getActive() ? getGreenGGulDrawable(campaign.amount) : getYellowGGulDrawable(campaign.amount)
                );
                binding.ticketLandingGgulImage.setVisibility(View.VISIBLE);
                break;
            case "100201":
                hideDropZones();
                binding.offerwallDropzoneGgulImage.setImageResource(getCoinGGulDrawable(campaign.amount));
                binding.offerwallDropzoneGgulImage.setEnabled(true);

                binding.offerwallBadgeImage.setVisibility(View.GONE);
                binding.offerwallLandingGgulImage.setImageResource(
                        binding.offerwallZone.getActive() ? getBlueGGulDrawable(campaign.amount) : getYellowGGulDrawable(campaign.amount)
                );
                binding.offerwallLandingGgulImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    void updateGuideVisibility() {
        binding.ggulTutorialContainer.setVisibility(isGuideFirst ? View.VISIBLE : View.GONE);
    }

    /**
     * Dims the balance row from fully visible to transparent and back over 750 ms.
     */
    void animateBalanceFade() {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(binding.propertyContainerLayout, "alpha", 1f, 0f, 1f);
        fadeAnimator.setDuration(750L);
        fadeAnimator.start();
    }

    /**
     * Builds the second stage of the coin animation and hands it to animateCoinOut, which plays
     * first and starts this stage when it ends.
     */
    void animateCoinIn() {
        // The image is reset to its origin and hidden alpha so a repeated eject always starts from
        // the same place.
        binding.ggulEjectImage.setAlpha(0f);
        binding.ggulEjectImage.setTranslationY(0f);
        binding.ggulEjectImage.setVisibility(View.VISIBLE);

        AnimatorSet withAnimationSet = new AnimatorSet();
        withAnimationSet.setDuration(250L);
        withAnimationSet.setStartDelay(100L);
        // After a 100 ms delay, the coin drifts from -350 to -300 px while fading from 1 to 0 over
        // 250 ms.
        withAnimationSet.playTogether(
                ObjectAnimator.ofFloat(binding.ggulEjectImage, "translationY", -350f, -300f),
                ObjectAnimator.ofFloat(binding.ggulEjectImage, "alpha", 1f, 0f)
        );

        withAnimationSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (AppConfig.loggable) {
                    Log.i(TAG, "withAnimationSet.addListener -> onAnimationStart");
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (AppConfig.loggable) {
                    Log.i(TAG, "withAnimationSet.addListener -> onAnimationEnd");
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animateCoinOut(withAnimationSet);
    }

    /**
     * First stage: the coin rises from 0 to -350 px and brightens from 0.5 to 1 over 250 ms with
     * deceleration; feedback fires at its start and the second stage starts at its end, about 600
     * ms in all.
     */
    void animateCoinOut(AnimatorSet withAnimationSet) {
        AnimatorSet exitAnimationSet = new AnimatorSet();
        exitAnimationSet.playTogether(
                ObjectAnimator.ofFloat(binding.ggulEjectImage, "translationY", 0f, -350f),
                ObjectAnimator.ofFloat(binding.ggulEjectImage, "alpha", 0.5f, 1f)
        );
        exitAnimationSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                vibrateOrPlaySound();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                withAnimationSet.start();
            }
        });

        exitAnimationSet.setInterpolator(new DecelerateInterpolator());
        exitAnimationSet.setDuration(250L);
        exitAnimationSet.start();
    }

    /**
     * Feedback follows the stored eject type; any value other than 0 to 3 gives none, and sound or
     * vibration errors are recorded to Crashlytics so the animation still runs.
     */
    void vibrateOrPlaySound() {
        switch (AppPreferences.getPreferences(AppApplication.getInstance()).getEjectType()) {
            case 0: // 알림음 없슴
                break;
            case 1: // 사운드 재생
                try {
                    SoundPlayer.getInstance(AppApplication.getInstance()).loadSound(R.raw.effect_ggul_eject);
                } catch (Exception err) {
                    FirebaseCrashlytics.getInstance().recordException(err);
                }
                break;
            case 2: // 진동만
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(35L);
                    }
                } catch (Exception err) {
                    FirebaseCrashlytics.getInstance().recordException(err);
                }
                break;
            case 3: // 사운드 + 진동
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(35L);
                    }
                    SoundPlayer.getInstance(AppApplication.getInstance()).loadSound(R.raw.effect_ggul_eject);
                } catch (Exception err) {
                    FirebaseCrashlytics.getInstance().recordException(err);
                }
                break;
        }
    }

    /**
     * Shows a campaign's reward coin only when a campaign covers the current minute of the day and
     * no landing was recorded today inside its window.
     */
    void updateCampaignZone() {
        if (ggulCampaignList == null || ggulCampaignList.size() == 0) {
            hideDropZones();
            return;
        }

        DateTime nowDateTime = new DateTime();
        String nowDateTimeText = nowDateTime.toString("yyyyMMdd");
        int nowDateTimeValue = nowDateTime.getMinuteOfDay();
        String getLandingDateText = AppPreferences.getPreferences(AppApplication.getInstance()).getLandingDate();
        int landingCampaignId = AppPreferences.getPreferences(AppApplication.getInstance()).getLandingMinute();
        TimedReward ggulCampaign = findCampaignAt(nowDateTimeValue);

        // Cleared before any check so a campaign whose window has passed can no longer grant
        // rewards through checkLandingGGul.
        currentGGulPot = null;

        if (ggulCampaign == null) {
            hideDropZones();
        } else {
            // Matches need today's date and either the exact current minute or a stored minute
            // inside [fromTime, toTime); a landing recorded yesterday never matches, so the zone
            // shows again the next day.
            if (nowDateTimeText.equalsIgnoreCase(getLandingDateText) &&
                    (nowDateTimeValue == landingCampaignId || (ggulCampaign.fromTime <= landingCampaignId && ggulCampaign.toTime > landingCampaignId))) {
                hideDropZones();
            } else {
                showGGulDropZone(ggulCampaign);
            }
        }
    }

    /**
     * Darkens the drag area and swaps the zone labels and badges for the drop-zone coins, showing
     * a coin only on the zone that showGGulDropZone enabled.
     */
    @Override
    public void onDragStart() {
        isDragging = true;

        binding.dragLimitAreaLayout.setBackgroundColor(Color.parseColor("#D9000000"));
        binding.ticketBadgeImage.setVisibility(View.GONE);
        binding.offerwallBadgeImage.setVisibility(View.GONE);
        binding.ticketLandingGgulImage.setVisibility(View.GONE);
        binding.offerwallLandingGgulImage.setVisibility(View.GONE);
        binding.ticketDropzoneGgulImage.setVisibility(binding.ticketDropzoneGgulImage.isEnabled() ? View.VISIBLE : View.GONE);
        binding.offerwallDropzoneGgulImage.setVisibility(binding.offerwallDropzoneGgulImage.isEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDragEnter(String zoneName) {
    }

    @Override
    public void onDragOver(String zoneName) {
    }

    @Override
    public void onDragExit(String zoneName) {
    }

    /**
     * Restores the badges, then reruns updateCampaignZone so the labels reflect any landing just
     * recorded, and hides the drop-zone coins until the next drag.
     */
    @Override
    public void onDragEnd() {
        isDragging = false;

        binding.dragLimitAreaLayout.setBackgroundColor(Color.parseColor("#00000000"));
        binding.ticketBadgeImage.setVisibility(ticketCount > 0 ? View.VISIBLE : View.GONE);
        binding.offerwallBadgeImage.setVisibility(AppPreferences.getPreferences(BuzzLockScreenActivity.this).isOfferwallEnabled() ? View.VISIBLE : View.GONE);

        updateCampaignZone();

        binding.ticketDropzoneGgulImage.setVisibility(View.GONE);
        binding.offerwallDropzoneGgulImage.setVisibility(View.GONE);
    }

    /**
     * The zone name is matched, ignoring case, against each zone view's holderName; an unmatched
     * name does nothing.
     */
    @Override
    public void onDrop(String zoneName) {
        if (zoneName.equalsIgnoreCase(DropLandingZoneView.holderName)) {
            onLandingDropped();
        } else if (zoneName.equalsIgnoreCase(DropUnLockZoneView.holderName)) {
            onUnlockDropped();
        } else if (zoneName.equalsIgnoreCase(DropADTicketZoneView.holderName)) {
            onTicketDropped();
        } else if (zoneName.equalsIgnoreCase(DropOfferwallZoneView.holderName)) {
            openOfferwall(true);
        }
    }

    @Override
    public void onTap() {
        // Taps with no pots do nothing here; ejectGGul itself also handles the limit and the empty
        // case.
        if (ggulPotCount > 0) {
            ejectGGul();
        }
    }

    /**
     * Windows are half-open, fromTime inclusive and toTime exclusive, and the first match in list
     * order wins; e.g. at minute 600 a window 540–600 does not match but 600–660 does. Returns
     * null when none matches.
     */
    TimedReward findCampaignAt(int minuteOfDay) {
        TimedReward hasGGul = null;
        if (ggulCampaignList == null || ggulCampaignList.isEmpty()) {
            return hasGGul;
        }

        for (TimedReward campaign : ggulCampaignList) {
            if (campaign.fromTime <= minuteOfDay && campaign.toTime > minuteOfDay) {
                return campaign;
            }
        }

        return hasGGul;
    }

    void updatePotState(boolean hasIncrement, int potCountTodayValue, int potCountValue) {
        // balanceValue is the number of pots stored locally, not the server balance.
        int balanceValue = GGulStore.countItems();

        // Preloads the popup ad once the stored pots exceed the views left today, e.g.
        // adsViewCount 6 and 4 today leaves 2, so 3 stored pots trigger a request; the flags keep
        // it to one request at a time.
        if (balanceValue > adsViewCount - potCountTodayValue && isPopupAdLoading == false && isPopupAdLoaded == false) {
            isPopupAdLoading = true;
            isPopupAdLoaded = false;

            if (popupBannerLoader != null) {
                popupBannerLoader.requestAd();
            }
        }

        if (hasIncrement == false) {

        } else {
            // At the daily view count the popup is shown only if its ad already loaded; when it
            // has not, neither count is written.
            if (potCountTodayValue >= adsViewCount) {
                if (isPopupAdLoaded == true) {
                    showGGulPopup();

                    if (potCountValue != freeViewChance && potCountValue != discountViewChance) {
                        AppPreferences.getPreferences(AppApplication.getInstance()).setFreeViewCount(potCountValue);
                    }
                }
            } else {
                // Below the daily count, reaching exactly one of the two totals requests a FREE or
                // DISCOUNT promotion, whose success path stores the count; any other total is
                // stored at once.
                if (potCountValue == freeViewChance) {
                    requestMission(FeeType.FREE, potCountValue);
                } else if (potCountValue == discountViewChance) {
                    requestMission(FeeType.DISCOUNT, potCountValue);
                } else {
                    saveFreeViewCount(potCountValue);
                }

                AppPreferences.getPreferences(AppApplication.getInstance()).setPotCountToday(potCountTodayValue);
            }
        }
    }

    /**
     * Without account data the lock screen is logged out and closed; otherwise the view is logged
     * and a token fetch runs whose only handled outcome is failure.
     */
    void checkLoginAndLoad() {
        if (!UserDataWriter.hasAccountInfo(BuzzLockScreenActivity.this)) {
            LockScreenManager.logoutLockScreen();
            finish();
        } else {
            AnalyticsLogger.logEvent("lock_screen_view",
                    AppPreferences.getPreferences(BuzzLockScreenActivity.this).getUserId(),
                    null);

            AccountApi.fetchToken(2, new ConveyResponse<ZzalIdResponse>() {
                private void handleSuccess(ZzalIdResponse responseEntity) {
                }

                @Override
                public void onSuccess(ZzalIdResponse responseEntity) {
                    handleSuccess(responseEntity);
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                    // Only "ZAC9003" and "ZAC9401" log the user out via LogoutActivity; other
                    // failure codes are ignored.
                    switch (failureEntity.responseCode) {
                        case "ZAC9003":
                        case "ZAC9401":
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            CustomToast.makeText(BuzzLockScreenActivity.this, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(BuzzLockScreenActivity.this, LogoutActivity.class);
                            startActivity(intent);
                            overridePendingTransition(0, 0);

                            finish();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Clears the flags so updatePotState may request a new popup ad, and removes the ad view so
     * the next one is not stacked on it.
     */
    void resetGGulPopup() {
        isAdRefreshAllowed = true;
        isPopupAdLoading = false;
        isPopupAdLoaded = false;

        binding.adsContentLayout.removeAllViews();
        binding.adsContentLayout.setBackgroundResource(0);
        binding.adsPlaceHolderLayout.setVisibility(View.GONE);
        binding.adsPositionView.setVisibility(View.GONE);
    }

    void resetPromotionImage() {
        binding.chanceContentImage.setImageResource(0);
        binding.chanceContentImage.setOnClickListener(null);
        binding.chancePlaceHolderLayout.setVisibility(View.GONE);
    }

    /**
     * Handles a tap on the drag view: the first eject ends the guide, then the daily limit, the
     * pending request and the local store decide whether a pot is sent.
     */
    void ejectGGul() {
        if (AppConfig.loggable) {
            Log.d(TAG, "ejectGGul:: { isGGulGuideFirst: " + isGuideFirst +
                    ", ggulTodayValue: " + ggulTodayValue + ", GGUL_CONFIG_ENTITY.todayLimitCount: " + GGUL_CONFIG_ENTITY.todayLimitCount +
                    ", ggulPotCountValue: " + ggulPotCount + " }");
        }

        if (isGuideFirst == true) {
            isGuideFirst = false;
            AppPreferences.getPreferences(AppApplication.getInstance()).setGuideFirst(isGuideFirst);
            updateGuideVisibility();
        }

        // The pending-eject flag in preferences is cleared on every tap, whichever branch follows.
        AppPreferences.getPreferences(BuzzLockScreenActivity.this).setEjectPending(false);

        if (ggulTodayValue >= GGUL_CONFIG_ENTITY.todayLimitCount) {
            // The limit text is shown only when hidden, so repeated taps do not queue extra hide
            // callbacks.
            if (binding.ggulToastText.getVisibility() == View.GONE) {
                binding.ggulToastText.setVisibility(View.VISIBLE);
                binding.ggulToastText.postDelayed(BuzzLockScreenActivity.this::hideGGulPopup, 1000L);
            }
        } else if (ggulPotCount > 0) {
            if (isPotRequestPending) {
                return;
            }
            // The local store may hold no pot even when ggulPotCount is positive; then only an
            // error is logged.
            GGulPotDataModel ggulModel = GGulStore.getFirstItem();
            if (ggulModel != null) {
                animateCoinIn();
                requestGGulPot(ggulModel);
            } else {
                if (AppConfig.loggable) {
                    Log.e(TAG, "ejectGGul-> ggulModel is null");
                }
            }
        } else {
            CustomToast.makeText(BuzzLockScreenActivity.this, R.string.lock_screen_ggul_pot_not_enough, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads the ad settings from remote config, picking a random entry from each array that has
     * more than one, e.g. adsViewCount {5, 6, 7} yields one of the three per call.
     */
    void loadAdsConfig() {
        try {
            GGUL_CONFIG_ENTITY = RemoteConfigLoader.getGgulPotConfig().appMain;

            // A one-element array always uses index 0, and an empty array also gets index 0, which
            // throws and lands in the fallback.
            int randomAdsViewCount = GGUL_CONFIG_ENTITY.adsViewCount.length > 1 ? new Random().nextInt(GGUL_CONFIG_ENTITY.adsViewCount.length) : 0;
            int randomAdsLockScreenPosition = GGUL_CONFIG_ENTITY.adsLockScreenPosition.length > 1 ? new Random().nextInt(GGUL_CONFIG_ENTITY.adsLockScreenPosition.length) : 0;
            adsViewCount = GGUL_CONFIG_ENTITY.adsViewCount[randomAdsViewCount];
            adsLockScreenPosition = GGUL_CONFIG_ENTITY.adsLockScreenPosition[randomAdsLockScreenPosition];

            freeViewChance = GGUL_CONFIG_ENTITY.chanceFreeViewCount;
            discountViewChance = GGUL_CONFIG_ENTITY.chanceDiscountViewCount;
        } catch (Exception err) {
            // On any failure the view count and position both fall back to 9; the thresholds keep
            // their earlier values, and GGUL_CONFIG_ENTITY keeps whatever was assigned before the
            // throw.
            adsViewCount = 9;
            adsLockScreenPosition = 9;

            FirebaseCrashlytics.getInstance().recordException(err);
        }
    }

    /**
     * Maps positions 0 to 10 to their own dimension; any other value uses position 9's.
     */
    int getPotDimensionOffset() {
        if (adsLockScreenPosition == 0) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_0);
        } else if (adsLockScreenPosition == 1) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_1);
        } else if (adsLockScreenPosition == 2) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_2);
        } else if (adsLockScreenPosition == 3) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_3);
        } else if (adsLockScreenPosition == 4) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_4);
        } else if (adsLockScreenPosition == 5) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_5);
        } else if (adsLockScreenPosition == 6) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_6);
        } else if (adsLockScreenPosition == 7) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_7);
        } else if (adsLockScreenPosition == 8) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_8);
        } else if (adsLockScreenPosition == 9) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_9);
        } else if (adsLockScreenPosition == 10) {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_10);
        } else {
            return getResources().getDimensionPixelOffset(R.dimen.lock_screen_ggul_ads_position_9);
        }
    }

    /**
     * Amounts 1 to 4 get their own drawable and anything else, including 0 and values above 4,
     * gets the fifth; the three helpers below follow the same rule.
     */
    int getYellowGGulDrawable(int coinValue) {
        if (coinValue == 1) {
            return R.drawable.ggul_yellow_01;
        } else if (coinValue == 2) {
            return R.drawable.ggul_yellow_02;
        } else if (coinValue == 3) {
            return R.drawable.ggul_yellow_03;
        } else if (coinValue == 4) {
            return R.drawable.ggul_yellow_04;
        } else {
            return R.drawable.ggul_yellow_05;
        }
    }

    int getBlueGGulDrawable(int coinValue) {
        if (coinValue == 1) {
            return R.drawable.ggul_blue_01;
        } else if (coinValue == 2) {
            return R.drawable.ggul_blue_02;
        } else if (coinValue == 3) {
            return R.drawable.ggul_blue_03;
        } else if (coinValue == 4) {
            return R.drawable.ggul_blue_04;
        } else {
            return R.drawable.ggul_blue_05;
        }
    }

    int getGreenGGulDrawable(int coinValue) {
        if (coinValue == 1) {
            return R.drawable.ggul_green_01;
        } else if (coinValue == 2) {
            return R.drawable.ggul_green_02;
        } else if (coinValue == 3) {
            return R.drawable.ggul_green_03;
        } else if (coinValue == 4) {
            return R.drawable.ggul_green_04;
        } else {
            return R.drawable.ggul_green_05;
        }
    }

    int getCoinGGulDrawable(int coinValue) {
        if (coinValue == 1) {
            return R.drawable.ggul_coin_01;
        } else if (coinValue == 2) {
            return R.drawable.ggul_coin_02;
        } else if (coinValue == 3) {
            return R.drawable.ggul_coin_03;
        } else if (coinValue == 4) {
            return R.drawable.ggul_coin_04;
        } else {
            return R.drawable.ggul_coin_05;
        }
    }

    /**
     * After the default handling, an open popup or promotion is dismissed only once its
     * delayMillis lock has ended.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (binding.adsPlaceHolderLayout.getVisibility() == View.VISIBLE && isAdRefreshAllowed == true) {
            resetGGulPopup();
        }

        if (binding.chancePlaceHolderLayout.getVisibility() == View.VISIBLE && isAdRefreshAllowed == true) {
            resetPromotionImage();
        }

        // With a screen-off delay pending the activity finishes explicitly.
        if (AppApplication.getInstance().getScreenOffDelayPending() == true) {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Hides the tooltip, records that the shortcut was used, opens the fixed link in an
        // external viewer and closes the lock screen.
        if (id == binding.zzalPlusImage.getId()) {
            binding.tooltipsContentsContainer.setVisibility(View.GONE);

            AppPreferences.getPreferences(AppApplication.getInstance()).setZzalPlusClicked(true);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://cmplus.zenrovel.com/zzalplus"));
            startActivity(intent);

            finish();
        } else if (id == binding.luckTodayShortcutImage.getId()) {
            LuckTodayHelper.openLuckToday(BuzzLockScreenActivity.this,
                    AppPreferences.getPreferences(AppApplication.getInstance()).getLuckTodayKey());
        } else if (id == binding.propertyZzalBalanceAreaLayout.getId()) {
            openZzalBalance();
        } else if (id == binding.propertyGgulBalanceAreaLayout.getId()) {
            openGGulBalance();
        } else if (id == binding.adsCloseLayout.getId()) {
            resetGGulPopup();
        } else if (id == binding.chanceCloseImage.getId()) {
            resetPromotionImage();
        } else if (id == binding.ggulEjectLayout.getId()) {

        }
    }

    /**
     * Order matters: the binding comes first because every later step touches views, and
     * balanceViewModel must exist before the guide pot insert, the observers and the balance
     * request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LockScreenBuzzBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (AppPreferences.getPreferences(AppApplication.getInstance()).isTutorialDone() == false) {
            binding.tooltipsContentsContainer.setVisibility(View.VISIBLE);
        }

        binding.zzalPlusImage.setOnClickListener(this);
        binding.luckTodayShortcutImage.setOnClickListener(this);
        binding.propertyZzalBalanceAreaLayout.setOnClickListener(this);
        binding.propertyGgulBalanceAreaLayout.setOnClickListener(this);
        binding.adsCloseLayout.setOnClickListener(this);
        binding.chanceCloseImage.setOnClickListener(this);
        binding.ggulEjectLayout.setOnClickListener(this);

        this.balanceViewModel = new ViewModelProvider(BuzzLockScreenActivity.this).get(CacheListener.class);

        initializeBottomBanner();

        this.glideRequests = com.bumptech.glide.Glide.with(getApplicationContext());

        // Copies the app's stored birth year into the lock-screen library profile when they
        // differ; an empty value counts as 0, and a parse or library error is only recorded.
        try {
            String monthYearText = AppPreferences.getPreferences(AppApplication.getInstance()).getBirthYearText();
            int currentBuzzProfileValue = BuzzScreen.getInstance().getUserProfile().getBirthYear();
            int currentAppDataValue = TextUtils.isEmpty(monthYearText) ? 0 : Integer.parseInt(monthYearText);

            if (currentBuzzProfileValue != currentAppDataValue) {
                BuzzScreen.getInstance().getUserProfile().setBirthYear(currentAppDataValue);
            }
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }

        // Loaded before any pot is ejected so updatePotState and applyBalance use the configured
        // counts and limit.
        loadAdsConfig();

        initializePopupBanner();

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        lifecycleRegistry = new LifecycleRegistry(this);
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        checkLoginAndLoad();

        binding.offerwallDropzoneGgulImage.setEnabled(false);
        binding.ticketDropzoneGgulImage.setEnabled(false);

        // Guide First Launch
        isGuideFirst = AppPreferences.getPreferences(AppApplication.getInstance()).isGuideFirstLaunch();
        // On first launch with an empty store one pot is inserted so the guide has something to
        // eject.
        if (isGuideFirst && GGulStore.countItems() == 0) {
            GGulStore.insertIfRoom(balanceViewModel, GGulPotDataModel.createGGulPotFromTime());
        }

        updateGuideVisibility();

        binding.landingZone.setContentTextColor(Color.WHITE);
        binding.landingZone.setContentDrawables(0, R.drawable.lock_screen_icon_landing, 0, 0);
        binding.unlockZone.setContentTextColor(Color.WHITE);
        binding.unlockZone.setContentDrawables(0, R.drawable.lock_screen_icon_unlock, 0, 0);

        binding.offerwallZone.setActive(AppPreferences.getPreferences(AppApplication.getInstance()).isOfferwallEnabled());

        binding.offerwallZone.setContentVisible(View.INVISIBLE);
        binding.offerwallZone.setContentText(R.string.lock_screen_drop_zone_offerwall_text);
        binding.offerwallZone.setContentDrawables(0, R.drawable.lock_screen_icon_offerwall_on, 0, 0);

        binding.ticketZone.setActive(false);
        binding.ticketZone.setContentVisible(View.INVISIBLE);
        binding.ticketZone.setContentDrawables(0, R.drawable.lock_screen_icon_ticket_off, 0, 0);

        int dragViewWidth = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_width);
        int dragViewHeight = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_height);
        // The drag offset is half the unlocker size so the view is held by its centre, e.g. 200 x
        // 160 px gives (100, 80).
        Point tempDragOffset = new Point(dragViewWidth / 2, dragViewHeight / 2);
        DragHelper.Builder builder = new DragHelper.Builder(this);
        builder.setAxis(DragDirection.ALL);
        builder.setDragView(binding.unlockerDragView);
        builder.setOriginView(binding.unlockerDragViewHolder);
        builder.setDragOffset(tempDragOffset);
        builder.setContainerView(binding.unlockerContainerLayout);
        builder.setZones(Arrays.asList(
                binding.offerwallZone,
                binding.ticketZone,
                binding.landingZone,
                binding.unlockZone));
        this.unLocker = builder.build();
        this.unLocker.setDragListener(this);
        this.unLocker.setDropZoneListener(this);
        this.unLocker.setTapListener(this);

        // Observers are attached before getBalance so its setBalanceState reaches applyBalance.
        potViewModel = new ViewModelProvider(BuzzLockScreenActivity.this).get(TicketViewModel.class);
        potViewModel.getTicketStatus().observe(BuzzLockScreenActivity.this, this::applyTicketState);
        balanceViewModel.getBalanceState().observe(BuzzLockScreenActivity.this, this::applyBalance);

        GgulApi.getBalance(AppPreferences.getPreferences(AppApplication.getInstance()).getUserId(), new ConveyResponse<GgulBalanceResponse>() {
            private void handleSuccess(GgulBalanceResponse responseEntity) {
                // The date stamp lets onResume skip reloading on the same day; onFailure clears it
                // so the next resume retries.
                AppPreferences.getPreferences(AppApplication.getInstance()).setBalanceDate(new DateTime().toString("yyyy.MM.dd"));

                ggulBalance = responseEntity.balance;

                int balanceValue = responseEntity.balance;
                int todayPotValue = responseEntity.todayGGULPot;
                int newPotCount = GGulStore.countItems();

                balanceViewModel.setBalanceState(new GGulSyncManager.GgulBalanceState(balanceValue, todayPotValue, newPotCount));

                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + "-> getBalance(onSuccess) -> [ balance: " + balanceValue + ", todayGulPot: " +
                            todayPotValue + ", potCount: " + newPotCount + " ]");
                }
            }

            @Override
            public void onSuccess(GgulBalanceResponse responseEntity) {
                handleSuccess(responseEntity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                AppPreferences.getPreferences(AppApplication.getInstance()).setBalanceDate("");

                // On failure the current field values are republished so the drag view and
                // counters still redraw.
                balanceViewModel.setBalanceState(new GGulSyncManager.GgulBalanceState(ggulBalance, ggulTodayValue, ggulPotCount));

                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, TAG + " -> getBalance(onFailure) -> [ responseCode: "
                            + failureEntity.responseCode + ", responseDisplay: " + failureEntity.responseDisplay + ", message: "
                            + failureEntity.responseDescription + " ]");
                }
            }
        });

        potViewModel.refresh();

        updateProductLabel();
        LockScreenManager.configureLockScreen();

        // touch event init
        binding.unlockerDragView.setOnTouchListener(this);
    }

    /**
     * Positive points show as "+ 1,500"-style text on the landing and unlock zones; zero or less
     * shows the default label.
     */
    @Override
    protected void onCurrentCampaignUpdated(Campaign campaign) {
        if (campaign.getLandingPoints() > 0) {
            binding.landingZone.setContentText(String.format(Locale.getDefault(), "+ %,d", campaign.getLandingPoints()));
        } else {
            binding.landingZone.setContentText(R.string.lock_screen_drop_zone_landing_text);
        }

        if (campaign.getUnlockPoints() > 0) {
            binding.unlockZone.setContentText(String.format(Locale.getDefault(), "+ %,d", campaign.getUnlockPoints()));
        } else {
            binding.unlockZone.setContentText(R.string.lock_screen_drop_zone_unlock_text);
        }

        if (campaignUpdated == false) {
            campaignUpdated = true;
        }
    }

    /**
     * Sends the drag view home, releases both banners, cancels any pending screen-off delay and
     * marks the lock screen inactive before the base class tears down.
     */
    @Override
    protected void onDestroy() {
        unLocker.scheduleReturnToStart();

        if (popupBannerLoader != null) {
            popupBannerLoader.onDestroy();
        }

        if (bottomBannerLoader != null) {
            try {
                bottomBannerLoader.onDestroy();
            } catch (Exception err) {
                FirebaseCrashlytics.getInstance().recordException(err);
            }
        }

        try {
            AppApplication.getInstance().cancelScreenOffDelay();
        } catch (Exception err) {
            FirebaseCrashlytics.getInstance().recordException(err);
        }

        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);

        AppPreferences.getPreferences(BuzzLockScreenActivity.this).setLockScreenActive(false);

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Undoes the receiver registration and banner resumes from onResume, inside a try so an
        // exception is only printed and does not stop onPause.
        try {
            unregisterReceiver(lockScreenReceiver);

            if (popupBannerLoader != null) {
                popupBannerLoader.onPause();
            }

            if (bottomBannerLoader != null) {
                bottomBannerLoader.onPause();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // The launch broadcast is limited to this app's own package.
        Intent intent = new Intent();
        intent.setAction("zzal.action.launched.lockscreen");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        IntentFilter filter = new IntentFilter();
        filter.addAction("zzal.action.notification.refresh");
        filter.addAction(Intent.ACTION_TIME_TICK);

        // From API 33 the receiver is registered as not exported, so only the system and this app
        // can deliver to it; ACTION_TIME_TICK reaches only registered receivers, which is why it
        // is registered here and not in a manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(lockScreenReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(lockScreenReceiver, filter);
        }

        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);

        if (UserDataWriter.hasAccountInfo(BuzzLockScreenActivity.this)) {
            int balanceValue = AppPreferences.getPreferences(BuzzLockScreenActivity.this).getZzalBalanceCached();
            // A negative cached balance is shown as "-".
            binding.propertyZzalBalanceText.setText(balanceValue >= 0 ? String.format(Locale.getDefault(), "%,d", balanceValue) : "-");
        }

        GgulTimeChecker.checkAccumulatedGgul(BuzzLockScreenActivity.this, TAG, "onResume", balanceViewModel);

        binding.offerwallBadgeImage.setVisibility(AppPreferences.getPreferences(BuzzLockScreenActivity.this).isOfferwallEnabled() ? View.VISIBLE : View.GONE);

        // Later resumes recheck tickets, redraw the drag view for the current connection, reload
        // the balance when its date stamp is not today, and re-read the campaign list and ad
        // config.
        if (resumed) {
            boolean isNetworkConnected = false;

            try {
                isNetworkConnected = DeviceUtils.isNetworkConnected(BuzzLockScreenActivity.this);
            } catch (Exception err) {
            }

            updateTicketZone();

            potViewModel.refresh();

            binding.unlockerDragView.setGGulCount(isNetworkConnected == true ? ggulPotCount : 0);
            binding.unlockerDragView.setGGullLimitOver(ggulTodayValue >= GGUL_CONFIG_ENTITY.todayLimitCount);
            binding.unlockerDragView.animateProgress(1000L, GgulTimeChecker.getAccumulatedRate(BuzzLockScreenActivity.this, ggulPotCount), null);

            if (AppPreferences.getPreferences(AppApplication.getInstance()).getBalanceDate()
                    .equalsIgnoreCase(new DateTime().toString("yyyy.MM.dd")) == false) {
                balanceViewModel.loadBalance();
            }

            ggulCampaignList = RemoteConfigLoader.getLockScreenGgulLandingRewardList();

            loadAdsConfig();
        }

        if (isGuideFirst == false) {
            binding.ggulTutorialContainer.setVisibility(View.GONE);
        }

        if (unLocker != null) {
            binding.unlockerDragViewHolder.post(BuzzLockScreenActivity.this::refreshUnLocker);
        }

        if (bottomBannerLoader != null) {
            bottomBannerLoader.onResume();
        }

        // A popup or promotion left visible from before the pause is always cleared on resume,
        // regardless of the back-press lock.
        if (binding.adsPlaceHolderLayout.getVisibility() == View.VISIBLE) {
            resetGGulPopup();
        }

        if (binding.chancePlaceHolderLayout.getVisibility() == View.VISIBLE) {
            resetPromotionImage();
        }

        // Set at the end so the block above runs only from the second resume on.
        resumed = true;
        isDragging = false;

        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();

        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    /**
     * Formats a 12-hour clock where hour 0 shows as 12, e.g. 0:05 with PM gives "12:05 PM", plus a
     * date such as "2024. 3. 7" followed by the weekday name.
     */
    @Override
    protected void onTimeUpdated(Calendar now) {
        int tempHour = now.get(Calendar.HOUR);
        int tempMinute = now.get(Calendar.MINUTE);
        int AMorPM = now.get(Calendar.AM_PM);
        String amPmValue = String.format("%s", (AMorPM == Calendar.AM ? "AM" : "PM"));
        String timeText = String.format(Locale.getDefault(), "%d:%02d %s",
                tempHour == 0 ? 12 : tempHour,
                tempMinute, amPmValue);

        binding.timeText.setText(timeText);
        int dayIndex = now.get(Calendar.DAY_OF_WEEK);
        String dayText = (dayIndex - 1) >= 0 && (dayIndex - 1) <= weekdayNames.length
                ? weekdayNames[dayIndex - 1] : "";
        String dateText = String.format(Locale.getDefault(), "%d. %d. %d",
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        if (!TextUtils.isEmpty(dayText)) {
            binding.dayText.setText(String.format("%s. %s", dateText, dayText));
        } else {
            binding.dayText.setText(String.format("%s", dateText));
        }

        // At each whole hour tickets are refreshed unless ticketId is 0.
        if (ticketId != 0) {
            if (tempMinute == 0) {
                potViewModel.refresh();
            }
        }

        // Calendar.HOUR is 0 at both 12 AM and 12 PM, so this balance reload runs at midnight and
        // at noon.
        if (tempHour == 0 && tempMinute == 0) {
            balanceViewModel.loadBalance();
        }

        binding.unlockerDragView.animateProgress(1000L, GgulTimeChecker.getAccumulatedRate(BuzzLockScreenActivity.this, ggulPotCount), null);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == binding.unlockerDragView.getId()) {
            // A down event within 500 ms of the last accepted one is consumed and never reaches
            // the drag helper, so that whole gesture is dropped; all other events go to unLocker.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                long nowTime = System.currentTimeMillis();

                // ignore repeated touches within 500ms
                if ((nowTime - lastTouchTime) < 500L) {
                    return true;
                }

                lastTouchTime = nowTime;

                if (AppConfig.loggable) {
                    Log.d(TAG, "onTouch:: { ggulPotCountValue: " + ggulPotCount + " }");
                }
            }

            return unLocker.handleTouch(event);
        }

        return false;
    }

    /**
     * Registered in onResume and unregistered in onPause, so it only acts while the lock screen is
     * in front.
     */
    private class LockScreenReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            AppPreferences.getPreferences(AppApplication.getInstance());
            String action = intent.getAction();

            if (TextUtils.isEmpty(action)) {
                return;
            }

            switch (action) {
                case Intent.ACTION_TIME_TICK:
                    // Each minute tick lets GgulTimeChecker recompute accumulated pots through
                    // balanceViewModel.
                    GgulTimeChecker.checkAccumulatedGgul(BuzzLockScreenActivity.this, TAG, "LockScreenBroadcastReceiver( TIME-TICK )", balanceViewModel);
                    break;
                case "zzal.action.notification.refresh":
                    // Re-reads the offerwall setting to activate the zone and its badge, then
                    // redraws the campaign zones since the offerwall coin colour depends on the
                    // zone being active.
                    boolean offeerVisible = AppPreferences.getPreferences(AppApplication.getInstance()).isOfferwallEnabled();

                    binding.offerwallZone.setActive(offeerVisible);
                    binding.offerwallBadgeImage.setVisibility(offeerVisible ? View.VISIBLE : View.GONE);

                    updateCampaignZone();

                    break;
            }
        }
    }
}
