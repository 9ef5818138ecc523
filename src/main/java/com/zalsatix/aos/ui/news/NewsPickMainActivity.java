/*
 * Shows tabbed news lists beside a pot that the user taps to turn locally stored news records into
 * a server-side reward, with a banner ad and a promotion image placed between claims.
 * startWithCode stores its arguments in static fields, and onCreate reads them through setupViews.
 * A pot tap runs ejectGGul, then claimGGul, then the createPot callback, which calls
 * handleViewCount; that step decides whether to prefetch or show the banner and whether to request
 * a promotion. availableGGul, todayGGULPot, the ad flags and backEnabled are shared across these
 * callbacks. loadGgulBalance runs at creation and again whenever the date changes.
 */
package com.zalsatix.aos.ui.news;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.NewsGGulPotDataModel;
import com.zalsatix.aos.biz.entity.base.FeeType;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulPotResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.PromotionImageResponse;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.GgulApi;
import app.api.MissionApi;

import app.ui.binding.NewsPickMainBinding;

import config.ScrollConfig;
import config.UserConfig;

import news.NewsEntity;

import app.news.NewsListFragment;

import java.util.Locale;
import java.util.Random;

import android.animation.AnimatorListenerAdapter;

import prefs.AppPreferences;

import app.sync.GGulSyncManager;
import state.RecordStates;

import app.database.NewsGGulStore;
import app.database.ReadStore;

import app.core.AnimationHelper;
import app.core.RemoteConfigLoader;
import app.core.SoundPlayer;

import app.cache.CacheListener;
import viewmodel.RecordViewModel;

import paging.CustomToast;

public class NewsPickMainActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Set by startWithCode just before the activity starts and read in setupViews. They are static
     * because the launching Intent carries no extras. A later startWithCode call overwrites them,
     * and this class never clears them.
     */
    private static NewsEntity pendingItem = null;
    private static String pendingCode = null;

    private Vibrator vibrator;
    private NewsPickMainBinding binding;
    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private final NewsPickMainActivity.DateChangedReceiver dateChangedReceiver = new NewsPickMainActivity.DateChangedReceiver();
    /**
     * Selects one of eleven dimension offsets in getAdsPositionOffset. 9 is also the fallback when
     * randomizeAdsConfig fails.
     */
    private int adsPositionIndex = 9;
    /**
     * Number of counted claims at which the banner is shown; randomizeAdsConfig picks a new value
     * from the remote config.
     */
    private int adsViewCountLimit = 9;
    /**
     * Lucky-number value that requests a FREE promotion; discountViewCount plays the same role for
     * DISCOUNT. Both are overwritten from the remote config.
     */
    private int freeViewCount = 53;
    private int discountViewCount = 106;
    /**
     * How long the back button stays disabled after a banner or promotion appears.
     */
    private final int hideDelayMillis = 3000;
    /**
     * Delay after a successful claim before canClaimGGul reopens, so rapid taps cannot start
     * overlapping claims.
     */
    private final int pollDelayMillis = 85;
    private ScrollConfig newsPickConfig = RemoteConfigLoader.getGgulPotConfig().newsPick;
    private BannerAdLoader bannerAdLoader = null;

    /**
     * Gate against concurrent claims: cleared in ejectGGul and set again after success (delayed)
     * or on failure.
     */
    private boolean canClaimGGul = true;
    /**
     * adRequested means a banner request is in flight; adLoaded means a banner view is in
     * adsContent, waiting to be shown.
     */
    private boolean adRequested = false;
    private boolean adLoaded = false;
    private boolean backEnabled = true;

    /**
     * balance comes from the server or the record state; availableGGul is the local record count
     * and drives the pot pulse and the tap checks.
     */
    private int balance = 0;
    private int todayGGULPot = 0;
    private int availableGGul = 0;

    /**
     * Default tab titles. onCreate replaces them when the remote config list is non-empty, and
     * they must be final before setupViews builds tabs and pages.
     */
    private String[] tabTitles = {"전체", "연예", "생활/문화"};
    private CacheListener ggulViewModel;
    private RecordViewModel pickViewModel;

    /**
     * Uses code 103700 with no item; setupViews opens a detail screen only for 103701.
     */
    public static void start(Activity activity) {
        NewsPickMainActivity.startWithCode(activity, "103700", null);
    }

    public static void startWithCode(Activity activity, String gCd, NewsEntity item) {
        pendingItem = item;
        pendingCode = gCd;
        Intent intent = new Intent(activity, NewsPickMainActivity.class);
        activity.startActivity(intent);
        Pair<Integer, Integer> transitionAnim = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(transitionAnim.first, transitionAnim.second);
    }

    /**
     * First eject phase: over 250 ms with deceleration, the image rises from 0 to -350 px and
     * fades from 0.5 to 1. The feedback effect plays when it starts, and secondAnimatorSet is
     * chained to start when it ends.
     */
    void playEjectAnimation(AnimatorSet secondAnimatorSet) {
        AnimatorSet firstAnimatorSet = new AnimatorSet();
        firstAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.newsGgulEjectImage, "translationY", 0f, -350f),
                ObjectAnimator.ofFloat(binding.newsGgulEjectImage, "alpha", 0.5f, 1.0f)
        );
        firstAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playEjectEffect();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                secondAnimatorSet.start();
            }

        });
        firstAnimatorSet.setInterpolator(new DecelerateInterpolator());
        firstAnimatorSet.setDuration(250);
        firstAnimatorSet.start();
    }

    /**
     * Pivot is horizontally centred at the bottom edge. The pot repeatedly squashes (x 1 to 0.95,
     * y 0.9 to 1.05) every 300 ms in reverse mode while records remain; at zero any running
     * animation is cancelled and detached.
     */
    void updateGgulPulse() {
        if (availableGGul > 0) {
            ScaleAnimation potAnimation = new ScaleAnimation(1f, 0.95f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 1.0f);
            potAnimation.setDuration(300);
            potAnimation.setRepeatCount(Animation.INFINITE);
            potAnimation.setRepeatMode(Animation.REVERSE);
            binding.ggulPotImage.setAnimation(potAnimation);
            potAnimation.start();
        } else {
            if (binding.ggulPotImage.getAnimation() != null) {
                binding.ggulPotImage.getAnimation().cancel();
                binding.ggulPotImage.setAnimation(null);
            }
        }
    }

    /**
     * Fades the eject container from 1 to 0 over 750 ms after a successful claim.
     */
    void fadeOutOverlay() {
        ObjectAnimator ejectContainerAlphaAnim = ObjectAnimator.ofFloat(binding.ggulEjectNewContainer, "alpha", 1f, 0f);
        ejectContainerAlphaAnim.setDuration(750L);
        ejectContainerAlphaAnim.start();
    }

    /**
     * Resets the image to alpha 0 at its resting position, then builds the second phase: after a
     * 100 ms delay it drifts from -350 to -300 px while fading out over 250 ms. playEjectAnimation
     * runs the first phase and starts this one when that phase ends.
     */
    void showEjectAnimation() {
        binding.newsGgulEjectImage.setAlpha(0f);
        binding.newsGgulEjectImage.setTranslationY(0.f);
        binding.newsGgulEjectImage.setVisibility(View.VISIBLE);
        AnimatorSet yellowAnimatorSet = new AnimatorSet();
        yellowAnimatorSet.setDuration(250);
        yellowAnimatorSet.setStartDelay(100L);
        yellowAnimatorSet.playTogether(
                ObjectAnimator.ofFloat(binding.newsGgulEjectImage, "translationY", -350.f, -300.f),
                ObjectAnimator.ofFloat(binding.newsGgulEjectImage, "alpha", 1.f, 0.f)
        );
        playEjectAnimation(yellowAnimatorSet);
    }

    /**
     * Effect mode 1 plays the sound, 2 vibrates for 35 ms and 3 does both; any other value gives
     * no feedback. Failures are only reported to Crashlytics, so the animation continues.
     */
    void playEjectEffect() {
        switch (AppPreferences.getInstance(AppApplication.getInstance()).getEffectMode()) {
            case 1:
                try {
                    SoundPlayer.getInstance(AppApplication.getInstance()).loadSound(R.raw.effect_ggul_eject);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case 2:
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(35);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case 3:
                try {
                    if (vibrator != null) {
                        vibrator.vibrate(35);
                    }
                    SoundPlayer.getInstance(AppApplication.getInstance()).loadSound(R.raw.effect_ggul_eject);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    /**
     * Prefetch step: with nothing requested or loaded, remainingViews = stored records - (limit -
     * viewCount). For example, limit 9, viewCount 5 and 6 records give 6 - 4 = 2, so a request
     * starts; with 3 records the result is -1 and no request is made.
     */
    void handleViewCount(boolean countView, int viewCount, int luckyNumber) {
        if (!adRequested) {
            if (!adLoaded) {
                int remainingViews = NewsGGulStore.countNews() - (adsViewCountLimit - viewCount);
                if (remainingViews > 0) {
                    adRequested = true;
                    adLoaded = false;
                    bannerAdLoader.requestAd();
                }
            }
        }
        if (countView) {
            // At or over the limit, the banner appears only if one has loaded. Otherwise neither
            // counter is stored here, so the next claim recomputes the same viewCount.
            if (viewCount >= adsViewCountLimit) {
                if (adLoaded) {
                    showBanner();
                    if (luckyNumber == freeViewCount) {
                        // do nothing: 무료 이용권
                    } else if (luckyNumber == discountViewCount) {
                        // do nothing: 유료 할인 이용권
                    } else {
                        // After a banner, the lucky number is stored as-is unless it matched a
                        // promotion value, in which case it is not saved.
                        AppPreferences.getInstance(AppApplication.getInstance()).setChanceViewCount(luckyNumber);
                    }
                }
            } else {
                // Below the limit, a lucky-number match requests a promotion; claimChance stores
                // the count only when that request succeeds. Any other value is saved through
                // saveChanceCount with its wrap rule.
                if (luckyNumber == freeViewCount) {
                    claimChance(FeeType.FREE, luckyNumber);
                } else if (luckyNumber == discountViewCount) {
                    claimChance(FeeType.DISCOUNT, luckyNumber);
                } else {
                    saveChanceCount(luckyNumber);
                }
                AppPreferences.getInstance(AppApplication.getInstance()).setNewsViewCount(viewCount);
            }
        }
    }

    /**
     * Clears both ad flags and empties adsContent, so the next claim can prefetch a fresh banner.
     */
    void hideBanner() {
        backEnabled = true;
        adRequested = false;
        adLoaded = false;
        binding.adsContent.removeAllViews();
        binding.adsPlaceHolder.setVisibility(View.GONE);
        binding.adsPosition.setVisibility(View.GONE);
    }

    private void hideLimitNotice() {
        binding.ggulToastText.setVisibility(View.GONE);
    }

    private void unlockAfterBanner() {
        backEnabled = true;
    }

    void hidePromo() {
        binding.chanceContentImage.setImageResource(0);
        binding.chanceContentImage.setOnClickListener(null);
        binding.chancePlaceHolder.setVisibility(View.GONE);
    }

    /**
     * Three cases. If today's count has reached the configured limit (for example 10 >= 10), a
     * notice shows for 1000 ms unless it is already visible. If records remain, the first record
     * is claimed, but only while the gate is open. Otherwise a not-enough toast appears.
     */
    void ejectGGul() {
        logError("ejectGGul() = " + todayGGULPot + " >= " + newsPickConfig.todayLimitCount);
        if (todayGGULPot >= newsPickConfig.todayLimitCount) {
            if (binding.ggulToastText.getVisibility() == View.GONE) {
                binding.ggulToastText.setVisibility(View.VISIBLE);
                binding.ggulToastText.postDelayed(() -> hideLimitNotice(), 1000);
            }
        } else if (availableGGul > 0) {
            NewsGGulPotDataModel newsData = NewsGGulStore.getFirstNews();
            if (newsData != null) {
                if (canClaimGGul) {
                    canClaimGGul = false;
                    showEjectAnimation();
                    claimGGul(newsData);
                }
            }
        } else {
            CustomToast.makeText(getBaseContext(), R.string.zzal_news_ggul_today_not_enough, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Maps indexes 0 through 10 to their dimension offsets; any other index uses the offset for 9.
     */
    int getAdsPositionOffset() {
        if (adsPositionIndex == 0) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_0);
        } else if (adsPositionIndex == 1) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_1);
        } else if (adsPositionIndex == 2) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_2);
        } else if (adsPositionIndex == 3) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_3);
        } else if (adsPositionIndex == 4) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_4);
        } else if (adsPositionIndex == 5) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_5);
        } else if (adsPositionIndex == 6) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_6);
        } else if (adsPositionIndex == 7) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_7);
        } else if (adsPositionIndex == 8) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_8);
        } else if (adsPositionIndex == 9) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_9);
        } else if (adsPositionIndex == 10) {
            return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_10);
        }
        return getResources().getDimensionPixelOffset(R.dimen.zzal_news_ggul_ads_position_9);
    }

    /**
     * Sizes the adsPosition spacer to the chosen offset, locks back for hideDelayMillis and clears
     * both flags. The banner view stays in adsContent until hideBanner. The stored view count
     * resets to 0, and a new limit and position are drawn for the next round.
     */
    void showBanner() {
        try {
            ViewGroup.LayoutParams adsLayoutParams = binding.adsPosition.getLayoutParams();
            adsLayoutParams.height = getAdsPositionOffset();
            binding.adsPosition.setLayoutParams(adsLayoutParams);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        backEnabled = false;
        new Handler().postDelayed(() -> unlockAfterBanner(), hideDelayMillis);
        adRequested = false;
        adLoaded = false;
        binding.adsPosition.setVisibility(View.VISIBLE);
        binding.adsPlaceHolder.setVisibility(View.VISIBLE);
        AppPreferences.getInstance(AppApplication.getInstance()).setNewsViewCount(0);
        randomizeAdsConfig();
    }

    /**
     * Runs only when both the image URL and the game id are non-empty. The placeholder appears
     * before the image loads and is hidden again if loading fails. The click handler is attached
     * only once the image is ready. Returning false lets Glide carry on with its normal target
     * update.
     */
    void showPromoImage(String gameID, String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            if (!TextUtils.isEmpty(gameID)) {
                try {
                    ViewGroup.LayoutParams adsLayoutParams = binding.chancePosition.getLayoutParams();
                    adsLayoutParams.height = getAdsPositionOffset();
                    binding.chancePosition.setLayoutParams(adsLayoutParams);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                backEnabled = false;
                new Handler().postDelayed(() -> unlockAfterPromo(), hideDelayMillis);
                binding.chancePlaceHolder.setVisibility(View.VISIBLE);
                imageLoader.load(imageUrl)
                        .transform(new CenterCrop())
                        .listener(
                                new com.bumptech.glide.request.RequestListener() {
                                    @Override
                                    public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target target, boolean isFirstResource) {
                                        hidePromo();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(final Object resource, final Object model, final com.bumptech.glide.request.target.Target target, final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
                                        binding.chanceContentImage.setOnClickListener(view -> openPromo(gameID, view));
                                        return false;
                                    }

                                    private void openPromo(String gameId, View view) {
                                        // Opens the landing screen with code 103400 and the
                                        // promotion's game id, then hides the promotion.
                                        LandingActivity.start(activity, "103400", gameId);
                                        hidePromo();
                                    }
                                })
                        .into(binding.chanceContentImage);
            }
        }
    }

    /**
     * Re-reads the config and draws a random index only when an array has more than one entry;
     * otherwise it uses index 0. An empty array or a missing config throws, which restores 9 for
     * both the limit and the position while leaving the free and discount values unchanged. For
     * example, adsViewCount {5, 7, 9} gives one of those limits for each round.
     */
    void randomizeAdsConfig() {
        try {
            int viewCountLimitIdx = 0;
            int viewPositionIdx = 0;
            newsPickConfig = RemoteConfigLoader.getGgulPotConfig().newsPick;
            if (newsPickConfig.adsViewCount.length > 1) {
                viewCountLimitIdx = new Random().nextInt(newsPickConfig.adsViewCount.length);
            }
            if (newsPickConfig.adsViewPosition.length > 1) {
                viewPositionIdx = new Random().nextInt(newsPickConfig.adsViewPosition.length);
            }
            adsViewCountLimit = newsPickConfig.adsViewCount[viewCountLimitIdx];
            adsPositionIndex = newsPickConfig.adsViewPosition[viewPositionIdx];
            freeViewCount = newsPickConfig.chanceFreeViewCount;
            discountViewCount = newsPickConfig.chanceDiscountViewCount;
        } catch (Exception e) {
            adsViewCountLimit = 9;
            adsPositionIndex = 9;
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void unlockAfterPromo() {
        backEnabled = true;
    }

    /**
     * The header back action finishes directly, without the banner and promotion checks in
     * onBackPressed.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    /**
     * On success it stores totalCount through saveChanceCount and shows the promotion. Failure is
     * ignored, so the chance count is not updated and the same lucky number is reached again on
     * the next claim.
     */
    void claimChance(FeeType feeType, int totalCount) {
        MissionApi.requestPromotion(feeType, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handlePromotionResponse((PromotionImageResponse) responseEntity);
            }

            public void handlePromotionResponse(PromotionImageResponse entity) {
                saveChanceCount(totalCount);
                showPromoImage(entity.gameID, entity.promotionImageUrl);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

            }

        });
    }

    void claimGGul(final NewsGGulPotDataModel newsData) {
        GgulApi.createPot(AppPreferences.getInstance(AppApplication.getInstance()).getUserId(), newsData.getNewsGGulType(), new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handlePotResponse((GgulPotResponse) responseEntity);
            }

            // The account whose id matches the remote judge account skips view and chance counting
            // entirely. For other users, both stored counters are read and incremented by one
            // before handleViewCount.
            public void handlePotResponse(GgulPotResponse entity) {
                final UserConfig judgeAccount = RemoteConfigLoader.getServiceRemoteConfig().googleJudgeAccount;
                if (!settings.getUserId().equals(judgeAccount.userId)) {
                    int viewCount = AppPreferences.getInstance(AppApplication.getInstance()).getNewsViewCount() + 1;
                    int luckyNumber = AppPreferences.getInstance(AppApplication.getInstance()).getChanceViewCount() + 1;
                    handleViewCount(true, viewCount, luckyNumber);
                }
                todayGGULPot = entity.todayGGULPot;
                ggulViewModel.setTodayPot(entity.todayGGULPot);
                // The claimed record is deleted before refreshBalance, so the recount lowers
                // availableGGul by one.
                NewsGGulStore.deleteNews(newsData);
                pickViewModel = new ViewModelProvider(NewsPickMainActivity.this).get(RecordViewModel.class);
                RecordStates.RecordState state = pickViewModel.getRecordState().getValue();
                // Uses the balance from the shared record state when it has a value; otherwise the
                // local balance is incremented by one.
                if (state != null) {
                    balance = state.balance;
                } else {
                    balance++;
                }
                refreshBalance();
                fadeOutOverlay();
                // Reopens the claim gate pollDelayMillis after success; on failure it reopens at
                // once.
                new Handler().postDelayed(() -> resetClaimFlag(), pollDelayMillis);
            }

            private void resetClaimFlag() {
                canClaimGGul = true;
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                canClaimGGul = true;
                // Only the GAPOT response code shows the server's display message; other failures
                // are silent.
                if (failureEntity != null && failureEntity.responseCode.equalsIgnoreCase("GAPOT")) {
                    CustomToast.makeTextFromString(getBaseContext(), failureEntity.responseDisplay, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Wraps the lucky-number counter. With free 53 and discount 106, a value of 105 is stored as
     * 105, but 106 resets it to 0, so the next claim counts from 1.
     */
    void saveChanceCount(int luckyNumber) {
        if (luckyNumber >= Math.max(freeViewCount, discountViewCount)) {
            AppPreferences.getInstance(AppApplication.getInstance()).setChanceViewCount(0);
        } else {
            AppPreferences.getInstance(AppApplication.getInstance()).setChanceViewCount(luckyNumber);
        }
    }

    /**
     * The displayed number is the local record count, not the server balance; it uses grouping, so
     * 1234 appears as "1,234" in comma-grouping locales. The pulse is then started or stopped to
     * match.
     */
    void refreshBalance() {
        try {
            availableGGul = NewsGGulStore.countNews();
            binding.ggulCounterText.setText(String.format(Locale.getDefault(), "%,d", availableGGul));
            updateGgulPulse();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called from initAds and on each date change. On success it replaces balance and today's
     * count, refreshes the pot and pushes the values into the shared balance state, mutating the
     * existing object only when a field differs. Failure leaves everything unchanged.
     */
    private void loadGgulBalance() {
        GgulApi.getBalance(AppPreferences.getInstance(AppApplication.getInstance()).getUserId(), new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity responseEntity) {
                handleBalanceResponse((GgulBalanceResponse) responseEntity);
            }

            public void handleBalanceResponse(GgulBalanceResponse entity) {
                balance = entity.balance;
                todayGGULPot = entity.todayGGULPot;
                refreshBalance();
                final GGulSyncManager.GgulBalanceState uiModel = ggulViewModel.getBalanceState().getValue();
                if (uiModel != null) {
                    if (uiModel.balance != balance || uiModel.todayGGULPot != todayGGULPot) {
                        uiModel.balance = balance;
                        uiModel.todayGGULPot = todayGGULPot;
                        ggulViewModel.setBalanceState(uiModel);
                    }
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

            }

        });
    }

    /**
     * A visible banner is handled first, then a visible promotion; each closes only once the
     * hideDelayMillis lock has expired, and back does nothing while locked. The activity closes
     * only when neither is visible.
     */
    @Override
    public void onBackPressed() {
        if (binding.adsPlaceHolder.getVisibility() == View.VISIBLE) {
            if (backEnabled) {
                hideBanner();
            }
        } else if (binding.chancePlaceHolder.getVisibility() == View.VISIBLE) {
            if (backEnabled) {
                hidePromo();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Pot taps are ignored at zero records, before ejectGGul checks the limit.
        if (viewId == binding.ggulPotContainer.getId()) {
            if (availableGGul > 0) {
                ejectGGul();
            }
        } else if (viewId == binding.adsCloseContainer.getId()) {
            hideBanner();
        } else if (viewId == binding.chanceCloseImage.getId()) {
            hidePromo();
        } else if (viewId == binding.confirmText.getId()) {
            AnimationHelper.fadeOut(binding.newsGuideContainer);
        } else if (viewId == binding.newsGuideImage.getId()) {
            AnimationHelper.fadeIn(binding.newsGuideContainer);
        }
    }

    /**
     * Order matters: ggulViewModel must exist before initAds calls loadGgulBalance, and tabTitles
     * must be replaced before setupViews builds the tabs and adapter. The guide overlay shows only
     * on the first visit. On API 33 and later the receiver needs an explicit export flag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NewsPickMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ggulPotContainer.setOnClickListener(this);
        binding.adsCloseContainer.setOnClickListener(this);
        binding.chanceCloseImage.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);
        binding.newsGuideImage.setOnClickListener(this);
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(dateChangedReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dateChangedReceiver, filter);
        }
        ggulViewModel = new ViewModelProvider(this).get(CacheListener.class);
        if (RemoteConfigLoader.getServiceRemoteConfig().newsPickSection.length > 0) {
            tabTitles = RemoteConfigLoader.getServiceRemoteConfig().newsPickSection;
        }
        if (settings.isFirstNewsPick()) {
            settings.setFirstNewsPick(false);
            binding.newsGuideContainer.setVisibility(View.VISIBLE);
        }
        ReadStore.deleteStaleReads();
        setupViews();
        initAds();
    }

    /**
     * The scroll hint is formatted with newsCompletedSec - 1. Up to four tabs are fixed, more
     * scroll, and the pager and tabs are linked in both directions.
     */
    private void setupViews() {
        binding.headerView.setTitle(getString(R.string.zzal_news_title));
        binding.headerView.setBack(this::onBackClicked);
        binding.accumulateScrollDownText.setText(getString(R.string.news_accumulate_ggul_if_scroll_down_news_and_stay, RemoteConfigLoader.getServiceRemoteConfig().newsCompletedSec - 1));
        binding.newsTabs.setTabMode(tabTitles.length <= 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
        for (String tabTitle : tabTitles) {
            TabLayout.Tab tab = binding.newsTabs.newTab();
            tab.setCustomView(R.layout.custom_tab_text_layout);
            tab.setText(tabTitle);
            binding.newsTabs.addTab(tab);
        }
        NewsPickPagerAdapter adapter = new NewsPickPagerAdapter(getSupportFragmentManager());
        binding.mainPager.setOffscreenPageLimit(3);  // 하위 프래그먼트를 유지할 페이지 갯수
        binding.mainPager.setAdapter(adapter);
        binding.mainPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.newsTabs));
        binding.newsTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.mainPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The texts must already be Spannable for the casts to succeed. The bold ranges and the
        // image at character 31 are fixed offsets, so setSpan throws if the layout strings become
        // shorter.
        Spannable spannedText = (Spannable) binding.accumulateTitleText.getText();
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText = (Spannable) binding.accumulateScrollDownText.getText();
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), 9, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannedText.setSpan(new StyleSpan(Typeface.BOLD), 14, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final Drawable originDrawable = getResources().getDrawable(R.drawable.ic_ggul_of_news);
        // Bounds are set in pixels (70 x 70) because an ImageSpan draws the drawable at its
        // bounds.
        originDrawable.setBounds(0, 0, 70, 70);
        spannedText.setSpan(new ImageSpan(originDrawable), 31, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without a pending code, for example when the activity is launched other than through
        // startWithCode, it finishes; onCreate still goes on to initAds.
        if (pendingCode == null) {
            finish();
            return;
        }
        if (pendingCode.equals("103701")) {
            if (pendingItem != null) {
                NewsPickDetailActivity.launch(this, pendingItem);
            }
        }
    }

    /**
     * The banner listener ignores results after the activity is finishing or destroyed. onLoaded
     * replaces any earlier view and marks the ad as loaded so the next claim at the limit can show
     * it; onFailed clears both flags so a later claim may request again. The balance load and ad
     * randomisation then replace the defaults.
     */
    private void initAds() {
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        bannerAdLoader = new BannerAdLoader(
                this,
                getString(R.string.news_pick_banner_300_250),
                BannerAdSize.W300XH250,
                new BannerAdLoader.BannerListener() {
                    @Override
                    public void onLoaded(View bannerView, BannerAdSize adSize) {
                        if (AppConfig.loggable) {
                            Log.d(AppConfig.logTag, currentScreen + "@NewsPickMainActivity -> BannerAdLoader -> onLoaded()");
                        }
                        if (!isFinishing() && !isDestroyed()) {
                            adRequested = false;
                            adLoaded = true;
                            binding.adsContent.removeAllViews();
                            binding.adsContent.addView(bannerView);
                        }
                    }

                    @Override
                    public void onFailed(AdError error) {
                        if (AppConfig.loggable) {
                            Log.d(AppConfig.logTag, currentScreen + "@NewsPickMainActivity -> BannerAdLoader -> onFailed()");
                        }
                        adRequested = false;
                        adLoaded = false;
                    }

                    @Override
                    public void onClicked() {

                    }
                });
        loadGgulBalance();
        randomizeAdsConfig();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws if the receiver is not registered, so the exception is
            // caught and only printed.
            unregisterReceiver(dateChangedReceiver);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        if (bannerAdLoader != null) {
            bannerAdLoader.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the pot pulse while paused; onResume starts it again through refreshBalance.
        if (!isFinishing() && !isDestroyed()) {
            if (binding.ggulPotImage.getAnimation() != null) {
                binding.ggulPotImage.getAnimation().cancel();
                binding.ggulPotImage.setAnimation(null);
            }
        }
    }

    @Override
    protected void onResume() {
        // Recounts records only when returning from a pause, because claims or deletions made
        // elsewhere may have changed the store.
        if (paused && !isFinishing() && !isDestroyed()) {
            refreshBalance();
        }
        super.onResume();
    }

    /**
     * Creates one NewsListFragment per title, passing the title. getCount uses the same array as
     * the tabs, so positions line up.
     */
    class NewsPickPagerAdapter extends FragmentPagerAdapter {
        public NewsPickPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            return NewsListFragment.newInstance(tabTitles[position]);
        }

        @Override
        public int getCount() {
            return tabTitles.length; // 탭의 개수
        }
    }

    private class DateChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // On a date change while the activity is alive, reloads the balance and today's count
            // from the server, which also updates the daily limit check in ejectGGul.
            if (!isFinishing() && !isDestroyed()) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action) && action.equalsIgnoreCase(Intent.ACTION_DATE_CHANGED)) {
                    loadGgulBalance();
                }
            }
        }
    }

}
