/*
 * Runs the app's main screen. onCreate binds the click handlers, prepares the pot view model and
 * the popup banner loader, and starts the account fetch. Once the account shows a signup reward,
 * the fetch's callback checks permissions, and initAfterPermission then registers the receiver and
 * the balance and pot-count observers. Each successful pot collection advances two counters in
 * prefs, and checkGgulAds uses them to decide when a preloaded 300x250 popup or a promotion banner
 * appears. Attendance and D-plus missions are checked against server time on the first
 * MissionActiveEvent and again on each resume or date change. Their state lives in prefs and in
 * the tags of the two stamp views.
 */
package com.zalsatix.aos.ui.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import animation.AnimatorAdapter;

import api.APICommon;
import api.AdvertisingApi;
import api.GgulApi;
import api.MissionApi;
import api.StatApi;
import api.UserApi;
import api.ZzalApi;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.builder.DashboardStateListener;
import com.zenrovel.pointhome.builder.IViewCallback;
import com.zenrovel.pointhome.builder.PointHomeWidget;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeed;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedInitialNavigationPage;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.welrilio.sap.launcher.Sap_act_main_launcher;
import com.welrilio.sap.utils.Sap_Func;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.LogConfig;
import com.zalsatix.aos.biz.base.LogConfig.Transitions;
import com.zalsatix.aos.biz.data.database.model.GgulPotEntity;
import com.zalsatix.aos.biz.data.database.model.PushMessageEntity;
import com.zalsatix.aos.biz.entity.base.BannerPlacement;
import com.zalsatix.aos.biz.entity.base.FetchPolicy;
import com.zalsatix.aos.biz.entity.base.PromotionType;
import com.zalsatix.aos.biz.entity.domain.AppUpdateInfo;
import com.zalsatix.aos.biz.entity.network.response.account.AccountResponse;
import com.zalsatix.aos.biz.entity.network.response.account.AfterRegisterResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.BannerResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallProviderResponse;
import com.zalsatix.aos.biz.entity.network.response.base.SettingResponse;
import com.zalsatix.aos.biz.entity.network.response.common.ServerTimeResponse;
import com.zalsatix.aos.biz.entity.network.response.ggul.GgulResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.BjEventResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.CheckLocationResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.MissionActionResponse;
import com.zalsatix.aos.biz.entity.network.response.mission.PromotionResponse;
import com.zalsatix.aos.biz.entity.network.response.zzal.BalanceResponse;
import com.zalsatix.aos.ui.common.InBrowserSocialActivity;
import com.zalsatix.aos.ui.common.PopupUpdateActivity;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.config.ConfigMainActivity;
import com.zalsatix.aos.ui.config.ConfigUserActivity;
import com.zalsatix.aos.ui.feed.BuzzFeedActivity;
import com.zalsatix.aos.ui.game.gameportal.ZZalGamePortalActivity;
import com.zalsatix.aos.ui.gift.ZzalUseGiftActivity;
import com.zalsatix.aos.ui.history.ZZALHistoryActivity;
import com.zalsatix.aos.ui.inventory.InventoryMainActivity;
import com.zalsatix.aos.ui.invite.InviteActivity;
import com.zalsatix.aos.ui.join.JoinCompleteActivity;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.aos.ui.lockscreen.zzal.ZZALLockScreenActivity;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.aos.ui.mission.MissionMainActivity;
import com.zalsatix.aos.ui.news.NewsPickMainActivity;
import com.zalsatix.aos.ui.notice.NoticeListActivity;
import com.zalsatix.aos.ui.notify.NotifyMainActivity;
import com.zalsatix.aos.ui.offerwall.ProductExternalActivity;
import com.zalsatix.aos.ui.payment.BankTransferActivity;
import com.zalsatix.aos.ui.payment.ConvenienceStoreActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.aos.ui.submenu.ZzalBBobgiSubMenuActivity;
import com.zalsatix.aos.ui.submenu.ZzalUseSubMenuActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggullet.GGulletMainActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggultem.GGultemListActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalRouletteMainActivity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallotMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DatetimeUtils;
import com.zalsatix.library.support.util.DeviceUtils;
import com.zalsatix.library.support.util.IntentUtils;

import config.GgulPopupConfig;
import config.GoogleJudgeAccount;

import data.GgulPotManager;
import data.MissionCodeUtil;
import data.PushMessageRepo;

import databinding.MainBinding;

import event.EventHub;
import event.MissionActiveEvent;

import eventbus.Subscribe;

import failure.ErrorHandler;

import java.util.Locale;
import java.util.Random;

import org.joda.time.DateTime;

import settings.SettingsStore;

import state.BalanceEvent;
import state.GgulEvent;
import state.PotCountEvent;

import task.AppStartTask;

import toast.ToastUtil;

import util.AdIdClient;
import util.AdInitializer;
import util.AnimUtil;
import util.AppConfigs;
import util.AppLockUtil;
import util.CampaignUtil;
import util.DateKeyUtil;
import util.DialogUtil;
import util.ExternalLinkUtil;
import util.GgulTimerUtil;
import util.LandingNavigator;
import util.LoginUtil;
import util.NotiUtil;
import util.OfferwallSdk;
import util.PermissionUtil;
import util.PointHomeUtil;
import util.SoundPlayer;
import util.SupportUtil;
import util.UserSyncUtil;
import util.WidgetRefresher;

import viewmodel.BalanceViewModel;
import viewmodel.GgulPotViewModel;
import viewmodel.PotCountViewModel;

/**
 * 앱의 메인화면을 나타냅니다.
 */
public class MainActivity extends AppBaseBannerActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";

    /**
     * View binding inflated in onCreate. Every view access goes through it, which is why most
     * asynchronous callbacks first check isFinishing before touching views.
     */
    private MainBinding binding;

    // 일시적으로 클릭 동작을 막기 위한 상태 값입니다.
    boolean isClickLocked = false;
    /**
     * Uses the looper of the thread that builds the activity. onClick posts clickUnlocker here 500
     * ms after each accepted click, and that is the only place the click lock is released.
     */
    final Handler clickHandler = new Handler();

    private void resetClickLock() {
        isClickLocked = false;
    }

    /**
     * Kept as one field, so every postDelayed in onClick reuses the same Runnable instance.
     */
    final Runnable clickUnlocker = this::resetClickLock;

    /**
     * Called from onCreate. A logged-in user goes on to the account fetch. Anyone else is sent to
     * LogoutActivity with CLEAR_TOP, which removes any activities above an existing LogoutActivity
     * in the task.
     */
    void checkLogin() {
        if (LoginUtil.isLoggedIn(context)) {
            requestUserAccount();
        } else {
            Intent intent = new Intent(context, LogoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            switchToIntent(intent, Transitions.ENTER);
        }
    }

    /**
     * Fetches the account with the stored user id and login token. The callback decides whether
     * the main screen continues or hands over to the join-complete screen. The progress dialog
     * shown first is dismissed on every success or failure path while the activity is not
     * finishing.
     */
    void requestUserAccount() {
        progressDialog.show();
        UserApi.fetchAccount(prefs.getUserId(), prefs.getLoginToken(), new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((AccountResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if (!isFinishing()) {
                    progressDialog.dismiss();

                    // Failures with responseInspect set go straight to ErrorHandler.handle. Any
                    // other failure offers a retry, which calls requestUserAccount again and shows
                    // the dialog anew.
                    if (failureEntity.responseInspect) {
                        ErrorHandler.handle(activity, failureEntity);
                    } else {
                        ErrorHandler.handleWithRetry(activity, failureEntity, () -> retryRequest());
                    }
                }
            }

            private void retryRequest() {
                requestUserAccount();
            }

            public void handle(AccountResponse entity) {
                if (!isFinishing()) {
                    progressDialog.dismiss();

                    // Only an account whose signup reward is marked continues into the main
                    // screen. Its data is saved to prefs before the profile sync reads the birth
                    // year, gender and region from prefs.
                    if (entity.userRewardEntity.signupRewarded) {
                        LoginUtil.saveAccount(context, entity);
                        LoginUtil.saveAccountExtras(context, entity);

                        UserSyncUtil.syncUserProfile("", prefs.getProfileBirthYear(), prefs.getProfileGender(), prefs.getProfileRegion());
                        UserSyncUtil.refresh(context.getApplicationContext());

                        updateProfile();
                        // checkPermissions either requests permissions with code 103 or goes
                        // straight to initAfterPermission, which registers the receiver and the
                        // observers. loadBenefitFeed2 then fills the benefit panel on its own.
                        checkPermissions();
                        loadBenefitFeed2();
                        // onAccountReady is posted 500 ms later only when all five tutorial flags
                        // are set. If any flag is missing, the tutorial screen opens instead.
                        if (prefs.isTutorialMainShown() && prefs.isTutorialGgulShown() && prefs.isTutorialBenefitShown() && prefs.isTutorialMissionShown() && prefs.isTutorialMenuShown()) {
                            new Handler().postDelayed(() -> notifyAccountReady(), 500);
                        } else {
                            showTutorial();
                        }
                    } else {
                        // Users without the signup reward get the join-complete screen, with a
                        // campaign code resolved from their registration source and medium. This
                        // activity then finishes, so the main screen does not stay underneath.
                        int campaignCode = CampaignUtil.resolveCode(
                                entity.userRegisterHistoryEntity.campaignSource,
                                entity.userRegisterHistoryEntity.campaignMedium, true, false);

                        JoinCompleteActivity.start(MainActivity.this, campaignCode);
                        finish();
                    }
                }
            }

            private void notifyAccountReady() {
                onAccountReady();
            }
        });
    }

    /**
     * Created in initGgulBannerLoader during onCreate. checkGgulAds asks it for an ad, and
     * onDestroy releases it.
     */
    private BannerAdLoader bannerAdLoader = null;

    /**
     * Allows only one collection at a time. tryLockScreenGgul clears it before calling
     * collectGgul. collectGgul sets it back at once on failure, or potAnimDelayMs after a success.
     */
    private boolean canCollectGgul = true;
    /**
     * Preload state of the popup banner. isAdLoading is set when an ad is requested, and the
     * loader listener turns it into loaded or neither. showGgulPopup and hideGgulPopup reset both
     * flags, so the next cycle loads a new ad.
     */
    private boolean isAdLoading = false;
    private boolean isAdLoaded = false;
    /**
     * Cleared when the pot popup or the promotion banner appears. A runnable posted popupDelayMs
     * later restores it, and hideGgulPopup restores it at once.
     */
    private boolean isPopupIdle = true;
    /**
     * Replaced by the main app config in loadAdsConfig on every resume. Its daily limit, full-pot
     * count and reward interval drive the collect button, the popup check and the one-time
     * lock-screen reward.
     */
    private GgulPopupConfig ggulPopupConfig = new GgulPopupConfig();
    /**
     * Defaults used until loadAdsConfig runs. adsMainPosition picks the popup offset in
     * getGgulPopupOffset. adsViewCount is the number of collections between popups. The two chance
     * counts are the positions at which a collection requests a FREE or a DISCOUNT promotion.
     */
    private int adsMainPosition = 6;
    private int adsViewCount = 6;
    private int chanceFreeViewCount = 53;
    private int chanceDiscountViewCount = 106;

    /**
     * Time in ms before isPopupIdle is restored after the pot popup or the promotion banner is
     * shown.
     */
    private final int popupDelayMs = 3000;
    /**
     * Delay in ms after a successful collection before canCollectGgul is restored. This spaces out
     * repeated taps on the collect button.
     */
    private final int potAnimDelayMs = 85;

    /**
     * Posted by showGgulPopup, while showPromotionBanner posts resetPopupIdle. Both restore the
     * same flag.
     */
    private void resetPotAnimLock() {
        isPopupIdle = true;
    }

    private void resetPopupIdle() {
        isPopupIdle = true;
    }

    /**
     * Called after each successful collection with the next collection count and the next chance
     * position. It first preloads the popup ad when the remaining pots can reach the popup. Then
     * it either shows the popup, or stores the new count and moves the chance position, requesting
     * a promotion at a chance spot.
     */
    void checkGgulAds(boolean isAdviewComplete, int adsCurrentCount, int adsPosition) {
        // Reads the remaining pots from GgulPotManager rather than from the potCount field that
        // mirrors the live data.
        int potCount = GgulPotManager.getCurrentPotCount();
        // Collections still needed before the popup is due. Example: with adsViewCount 6 and
        // adsCurrentCount 4, adsCheckCount is 2, so three remaining pots start a preload and two
        // do not.
        int adsCheckCount = adsViewCount - adsCurrentCount;

        if (LogConfig.DEBUG) {
            Log.d(LogConfig.LOG_TAG, "ADS_CHECK_COUNT:" + adsViewCount + " , ADS_CHECK_POSITION:" + adsMainPosition + " , ADS_CHECK_LIMIT:" + ggulPopupConfig.todayLimitCount + " , ADS_CHECK_POT_FULL_COUNT:" + ggulPopupConfig.potFullCount + " , INTERVAL : " + ggulPopupConfig.rewardInterval + " , currentPotCount:" + potCount + " , nextAdsCount : " + adsCurrentCount + " , adsCheckCount:" + adsCheckCount + " , isGGulAdsLoading:" + isAdLoading + " , isGGulAdsLoadComplete:" + isAdLoaded + " , \uafc0 \ucc2c\uc2a4 : " + adsPosition);
        }

        // 남은 팟이 충분하면 팝업 광고를 미리 불러온다
        if (potCount > adsCheckCount) {
            if (LogConfig.DEBUG) {
                Log.d(LogConfig.LOG_TAG, "igawBannerAd@load >>");
            }

            // Only one request runs at a time. While a load is pending, or an ad is already
            // waiting, further collections do not ask again.
            if (!isAdLoading && !isAdLoaded) {
                isAdLoading = true;
                isAdLoaded = false;

                // With a null loader requestAd is skipped, but isAdLoading stays true. No later
                // preload starts until showGgulPopup or hideGgulPopup resets it.
                if (bannerAdLoader != null) {
                    if (LogConfig.DEBUG) {
                        Log.d(TAG, "MainActivity --> checkLoadGGulPopup --> load()");
                    }
                    bannerAdLoader.requestAd();
                }
                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, "AdCash@load");
                }
            }
        }

        // Only a completed collection moves the counters. With isAdviewComplete false the method
        // only preloads.
        if (isAdviewComplete) {
            // The popup is due once the count reaches adsViewCount. Example: adsViewCount 6 and
            // stored count 5 give 6. If the ad is loaded, the popup shows and resets the stored
            // count to 0. If not, nothing is stored, so the next collection computes 5 + 1 = 6
            // again and retries.
            if (adsCurrentCount >= adsViewCount) {
                if (isAdLoaded) {
                    showGgulPopup();
                    // The chance position is stored here only off the two chance spots. At a
                    // chance spot it is not stored, so the next collection recomputes the same
                    // position and takes the promotion branch below.
                    if ((adsPosition != chanceFreeViewCount) && (adsPosition != chanceDiscountViewCount)) {
                        prefs.setGgulChancePosition(adsPosition);
                    }
                }
            } else {
                // 꿀 찬스 위치에서는 프로모션을 요청하고, 아니면 위치값만 누적
                if (adsPosition == chanceFreeViewCount) {
                    // The position is stored only when the promotion request succeeds, through
                    // updateGgulChance in its callback. A failed request stores nothing, so the
                    // same position comes up again on the next collection.
                    requestMissionPromotion(PromotionType.FREE, adsPosition);
                } else if (adsPosition == chanceDiscountViewCount) {
                    requestMissionPromotion(PromotionType.DISCOUNT, adsPosition);
                } else {
                    updateGgulChance(adsPosition);
                }
                // Stores the new count, so the next collection continues from it. Example: stored
                // 2 becomes 3 here, and the next collection passes 4.
                prefs.setAdsViewCount(adsCurrentCount);
            }
        }
    }

    /**
     * Closes the pot popup and resets the preload flags, so the next collection with enough pots
     * requests a fresh ad. Removing the child views and the background also drops the banner that
     * was loaded. Called from the close button and from onResume.
     */
    void hideGgulPopup() {
        isPopupIdle = true;
        isAdLoading = false;
        isAdLoaded = false;
        binding.ggulPopupAdContainer.removeAllViews();
        binding.ggulPopupAdContainer.setBackgroundResource(0);
        binding.ggulPopupLayout.setVisibility(View.GONE);
        binding.ggulPopupSpacer.setVisibility(View.GONE);
    }

    /**
     * Hides the promotion banner and drops its image and click listener, so a later
     * showPromotionBanner starts from an empty view. Used by the close button, by a failed image
     * load and by onResume.
     */
    void hideBannerWidget() {
        binding.promotionImage.setImageResource(0);
        binding.promotionImage.setOnClickListener(null);
        binding.promotionLayout.setVisibility(View.GONE);
    }

    // 출석 체크에 대한 정의 부분입니다.
    void checkAttendance(final DateTime serverNow) {
        if (isFinishing()) {
            return;
        }

        // Nothing is checked once today's attendance is complete. The server time is formatted
        // with the yyyy.MM.dd pattern so it can be compared with the stored completion date.
        if (!prefs.getAttendanceCompleteDate().equals(serverNow.toString("yyyy.MM.dd"))) {
            String[] locationArray = LogConfig.MissionCodes.attendanceCodes();
            // MissionCodeUtil picks one attendance code for this user id. An empty result skips
            // the server call, and the stamp keeps its current state.
            String locationCode = MissionCodeUtil.findCode(prefs.getUserId(), locationArray);
            if (!TextUtils.isEmpty(locationCode)) {
                MissionApi.checkMissionCode(prefs.getUserId(), locationCode, attendanceCheckKey, new ConveyResponse() {
                    @Override
                    public void onSuccess(ConveyResponseEntity entity) {
                        handle((CheckLocationResponse) entity);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        // Inspection failures go to ErrorHandler. Other failures hide the stamp
                        // through bindAttendanceView(false). The check date is not stored on
                        // failure, so checkServerNow asks the server again on the next resume or
                        // date change.
                        if (failureEntity.responseInspect) {
                            ErrorHandler.handle(activity, failureEntity);
                        } else {
                            bindAttendanceView(false);
                        }
                    }

                    public void handle(CheckLocationResponse entity) {
                        // Records today's check and the returned location. A non-empty location
                        // means an attendance mission is open, so the stamp is shown. Later the
                        // same day, checkServerNow reuses these values without calling the server.
                        prefs.setAttendanceCheckDate(serverNow);
                        prefs.setAttendanceLocation(entity.location);
                        bindAttendanceView(!TextUtils.isEmpty(entity.location));
                    }
                });
            }
        }
    }

    /**
     * Icons for the two stamp views. missionStamp shows D-plus or complete, and attendanceStamp
     * shows attendance.
     */
    final int dplusSmallIconRes = R.drawable.main_stamp_mission_dplus_small;
    final int attendanceSmallIconRes = R.drawable.main_stamp_mission_attendance_small;
    final int completeSmallIconRes = R.drawable.main_stamp_mission_complete_small;

    /**
     * Tags written on the stamp views record which icon each one shows. isViewTagMatch reads them
     * back, so the attendance, D-plus and complete states do not overwrite one another.
     */
    final String noneTag = "none";
    final String completeTag = "complete";
    final String attendanceTag = "attendance";
    final String dplusTag = "dplus";

    /**
     * A null or empty tag matches any value, so an untagged view counts as holding whatever state
     * is asked about. Only a non-empty tag is compared exactly. Example: tag none against dplus
     * gives false, and a null tag against dplus gives true.
     */
    private boolean isViewTagMatch(View targetView, String value) {
        if (targetView.getTag() == null) {
            return true;
        }
        String tagValue = targetView.getTag().toString();
        if (TextUtils.isEmpty(tagValue)) {
            return true;
        } else {
            return tagValue.equals(value);
        }
    }

    /**
     * Shows the attendance stamp when isCheck is true, or only clears it when isCheck is false.
     */
    void bindAttendanceView(boolean isCheck) {
        if (isFinishing()) {
            return;
        }

        if (LogConfig.DEBUG) {
            Log.i(LogConfig.LOG_TAG, "attendanceViewBind -> { isViewBinding: " + isCheck + " }");
        }

        // Runs first on purpose. Besides clearing an attendance stamp, it turns a null or empty
        // tag into none. Without that, the dplus test below would treat the untagged view as a
        // match and skip showing the stamp.
        hideAttendanceView();
        if (isCheck) {
            // A stamp tagged dplus is left in place. Any other tag, after the hide above, lets the
            // attendance icon replace it.
            if (!isViewTagMatch(binding.attendanceStamp, dplusTag)) {
                binding.attendanceStamp.setImageResource(attendanceSmallIconRes);
                binding.attendanceStamp.setTag(attendanceTag);
                binding.attendanceStamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears the stamp only when it shows attendance or has no tag, so a dplus icon on this view
     * survives. The none tag written here is what lets the later tag checks compare exactly.
     */
    void hideAttendanceView() {
        if (isFinishing()) {
            return;
        }

        if (isViewTagMatch(binding.attendanceStamp, attendanceTag)) {
            binding.attendanceStamp.setImageResource(0);
            binding.attendanceStamp.setTag(noneTag);
            binding.attendanceStamp.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the benefit panel and the lock-screen prompt. Runs on every resume and after
     * the lock screen is turned on. The panel shows when the config forces it or the lock screen
     * is not in use. Otherwise the prompt shows and the benefit button loses its click listener.
     */
    void bindBenefitView() {
        boolean isAwaysViewBenefit = AppConfigs.getCurrent().isAwaysViewBenefit;
        // The same three-part test is used by the collect button, onBackPressed and
        // updateGgulLiveData: enabled in prefs, activated in the SDK and not snoozed.
        boolean useLockScreen = prefs.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
        if (LogConfig.DEBUG) {
            Log.d(LogConfig.LOG_TAG, "Benefit --> bindBenefitView { useLockScreen:" + useLockScreen + ", isAwaysViewBenefit: " + isAwaysViewBenefit + " }");
        }

        if (isAwaysViewBenefit || !useLockScreen) {
            binding.benefitLockLayout.setVisibility(View.GONE);
            binding.benefitLayout.setVisibility(View.VISIBLE);
        } else {
            binding.benefitLockLayout.setVisibility(View.VISIBLE);
            binding.benefitLayout.setVisibility(View.GONE);
            binding.benefitButton.setOnClickListener(null);
        }
    }

    /**
     * Gets server time and decides whether attendance needs a server check today. Failures are
     * ignored, and the next resume or date change tries again.
     */
    void checkServerNow() {
        APICommon.getNow(new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((ServerTimeResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
            }

            public void handle(ServerTimeResponse entity) {

                if (isFinishing()) {
                    return;
                }

                if (entity.now != null) {
                    final String currentDate = entity.now.toString("yyyy.MM.dd");

                    final String checkAttendanceDate = prefs.getAttendanceCheckDate();
                    // A missing or older check date triggers a server check through
                    // checkAttendance. On the same day the cached location is enough to redisplay
                    // the stamp, unless attendance was already completed. Example: check date is
                    // today, location set, completion date older → stamp shown with no request.
                    if (TextUtils.isEmpty(checkAttendanceDate) || !currentDate.equals(checkAttendanceDate)) {
                        // 출석체크 미션 상태 체크
                        checkAttendance(entity.now);
                    } else if (!TextUtils.isEmpty(prefs.getAttendanceLocation()) && !prefs.getAttendanceCompleteDate().equals(currentDate)) {
                        bindAttendanceView(true);
                    }
                }
            }
        });
    }

    /**
     * Completes the return-visit mission for days 1 to 3 after registration, then calls
     * completionCallback. The callback is skipped when the activity is finishing and when a
     * failure has responseInspect set. Every other path calls it.
     */
    void runReturnVisitMission(final CompletionCallback completionCallback) {
        if (isFinishing()) {
            return;
        }

        int registerDPlusTime = prefs.getAfterRegisterDay();
        // Only days 1 to 3 have a return-visit code. Day 2 reads index 1 of returnVisitCodes().
        // Any other day skips the request and calls the callback at once.
        if (registerDPlusTime > 0 && registerDPlusTime < 4) {
            String[] locationCodeArray = LogConfig.MissionCodes.returnVisitCodes();
            String locationCodeValue = locationCodeArray[registerDPlusTime - 1];
            if (!TextUtils.isEmpty(locationCodeValue)) {
                progressDialog.show();
                MissionApi.completeMission(prefs.getUserId(), locationCodeValue, returnVisitCheckKey, returnVisitCheckValue, new ConveyResponse() {
                    @Override
                    public void onSuccess(ConveyResponseEntity entity) {
                        handle((MissionActionResponse) entity);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();

                            if (failureEntity.responseInspect) {
                                ErrorHandler.handle(activity, failureEntity);
                            } else {
                                // Server code ZA7068 hides the D-plus stamp. For every other
                                // non-inspection failure the stamp stays, and the callback still
                                // runs, so the mission screen still opens.
                                if (failureEntity.responseCode.equals("ZA7068")) {
                                    bindDPlusView(false);
                                }
                                completionCallback.onComplete();
                            }
                        }
                    }

                    public void handle(MissionActionResponse entity) {
                        if (!isFinishing()) {
                            progressDialog.dismiss();

                            // Clearing the stored location and recording the completion date stop
                            // checkDPlusMission from showing the stamp again today. The home
                            // widgets are then refreshed.
                            hideDPlusView();

                            prefs.setDPlusLocation("");
                            prefs.setDPlusCompleteDate(entity.actionDateTime);

                            ToastUtil.make(context, R.string.main_dplus_mission_complete, Toast.LENGTH_LONG).show();

                            WidgetRefresher.refresh(getApplicationContext());

                            completionCallback.onComplete();
                        }
                    }
                });
            } else {
                completionCallback.onComplete();
            }
        } else {
            completionCallback.onComplete();
        }
    }

    /**
     * Fetches the user's day count since registration for the current date range and stores it.
     * Days 1 to 3 go on to checkReturnVisit.
     */
    void checkAfterRegisterMission(final DateTime serverNow) {

        final int afterRegisterTime = prefs.getAfterRegisterDay();
        final String checkDPlusDate = prefs.getDPlusCompleteDate();
        // Skipped once today's D-plus mission is complete, or when the stored day count is 4 or
        // more. Fetch failures are ignored, so no check date is stored and the next attempt
        // repeats the fetch.
        if (!checkDPlusDate.equals(DateKeyUtil.formatDate(serverNow)) && afterRegisterTime < 4) {
            String startDatetime = DateKeyUtil.startKey();
            String endDatetime = DateKeyUtil.endKey();
            UserApi.fetchAfterRegister(prefs.getUserId(), startDatetime, endDatetime, new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handle((AfterRegisterResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                }

                public void handle(AfterRegisterResponse entity) {
                    if (isFinishing()) {
                        return;
                    }

                    // Stored even when outside 1 to 3. A value of 4 or more later stops
                    // checkDPlusMission from calling the server at all.
                    prefs.setAfterRegisterDay(entity.afterRegisterTime);

                    int dPlusTime = entity.afterRegisterTime;
                    if (dPlusTime > 0 && dPlusTime < 4) {
                        checkReturnVisit(dPlusTime, serverNow);
                    }
                }
            });
        }
    }

    /**
     * Like checkServerNow, but for the D-plus mission. It runs only while the stored day count is
     * below 4, and reuses cached results on a day already checked.
     */
    void checkDPlusMission() {
        final int registerDPlusTime = prefs.getAfterRegisterDay();
        if (registerDPlusTime < 4) {
            APICommon.getNow(new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handle((ServerTimeResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                    if (LogConfig.DEBUG) {
                        Log.e(LogConfig.LOG_TAG, " dPlusMissionUpdate -> APICommon.getNow()::onFailure { responseCode: " + failureEntity.responseCode + ", responseDisplay: " + failureEntity.responseDisplay + ", message: " + failureEntity.responseDescription + " }");
                    }
                }

                public void handle(ServerTimeResponse entity) {
                    if (isFinishing()) {
                        return;
                    }

                    String serverNow = DateKeyUtil.formatDate(entity.now);
                    String checkDPlusDate = prefs.getDPlusCheckDate();
                    // dPlusCheckDate holds the stored location, not a date. missionCheckUpdateDate
                    // holds the completion date.
                    String dPlusCheckDate = prefs.getDPlusLocation();
                    String missionCheckUpdateDate = prefs.getDPlusCompleteDate();

                    // The first check of the day goes through checkAfterRegisterMission. On a day
                    // already checked, a stored location redisplays the stamp unless the mission
                    // was completed today.
                    if (TextUtils.isEmpty(checkDPlusDate) || !serverNow.equals(checkDPlusDate)) {
                        checkAfterRegisterMission(entity.now);
                    } else if (!TextUtils.isEmpty(dPlusCheckDate) && !missionCheckUpdateDate.equals(serverNow)) {
                        bindDPlusView(true);
                    }

                    if (LogConfig.DEBUG) {
                        Log.i(LogConfig.LOG_TAG, "dPlusMissionUpdate -> APICommon.getNow()::onSuccess { serverNow: " + serverNow + ", clientNow: " + checkDPlusDate + ", locationCode: " + dPlusCheckDate + ", missionCheckDate: " + missionCheckUpdateDate + " }");
                    }
                }
            });
        }
    }

    /**
     * Checks the mission code for a day between 1 and 3; both callers test that range before
     * calling. The single code is wrapped in an array for MissionCodeUtil. On success the check
     * date and location are recorded, so later checks the same day use the cache.
     */
    void checkReturnVisit(int day, final DateTime serverNow) {
        if (isFinishing()) {
            return;
        }

        // The index is day - 1, so day 1 reads the first return-visit code. Day 0 would index -1.
        String[] locationArray = {LogConfig.MissionCodes.returnVisitCodes()[day - 1]};
        String locationCode = MissionCodeUtil.findCode(prefs.getUserId(), locationArray);
        if (!TextUtils.isEmpty(locationCode)) {
            MissionApi.checkMissionCode(prefs.getUserId(), locationCode, returnVisitCheckKey, new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handle((CheckLocationResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                    if (failureEntity.responseInspect) {
                        ErrorHandler.handle(activity, failureEntity);
                    } else {
                        // A non-inspection failure hides the stamp and stores no check date, so
                        // the next check asks again.
                        bindDPlusView(false);
                    }
                }

                public void handle(CheckLocationResponse entity) {
                    prefs.setDPlusCheckDate(serverNow);
                    prefs.setDPlusLocation(entity.location);
                    bindDPlusView(!TextUtils.isEmpty(entity.location));
                }
            });
        }
    }

    /**
     * Mirror of bindAttendanceView for missionStamp. hideDPlusView first clears a D-plus or
     * untagged stamp and normalises its tag. The D-plus icon is then shown unless
     * answerMissionActive has marked the stamp complete, which takes priority.
     */
    void bindDPlusView(boolean isCheck) {
        if (isFinishing()) {
            return;
        }

        hideDPlusView();
        if (isCheck) {
            if (!isViewTagMatch(binding.missionStamp, completeTag)) {
                binding.missionStamp.setImageResource(dplusSmallIconRes);
                binding.missionStamp.setTag(dplusTag);
                binding.missionStamp.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Clears missionStamp only when it shows D-plus or has no tag, so a complete icon set by
     * answerMissionActive survives.
     */
    void hideDPlusView() {
        if (isFinishing()) {
            return;
        }

        if (isViewTagMatch(binding.missionStamp, dplusTag)) {
            binding.missionStamp.setImageResource(0);
            binding.missionStamp.setTag(noneTag);
            binding.missionStamp.setVisibility(View.GONE);
        }
    }

    /**
     * Set when a point-home widget open broadcast arrives, cleared in onStop. onResume reloads
     * both widgets only when this flag is set and the activity had been stopped.
     */
    private boolean isPointHomeEvent = false;

    /**
     * Posted from onCreate through mainHandler, so it runs after onCreate returns. The two widgets
     * are built independently, and either can fail alone.
     */
    private void openPointHomeWidgets() {
        loadPointHomeClickAd();
        loadPointHomeNaverAd();
    }

    private void loadPointHomeClickAd() {
        if (LogConfig.DEBUG) {
            Log.d(LogConfig.LOG_TAG, "openPointHomeClickAD");
        }

        // On success the widget is kept in pointHomeClickWidget, so onResume can reload it and
        // onDestroy can pass it to destroyWidget. A build failure is only logged and leaves the
        // field null.
        PointHomeUtil.makeBuilder(this, binding.pointHomeClickAdContainer, prefs.getUserId(), new IViewCallback() {
            @Override
            public void onBuildCompleted(PointHomeWidget widget) {
                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, TAG + "=> openPointHomeClickAD::onBuildCompleted -> PointHomeUtil.makeBuilder::onBuildCompleted");
                }

                pointHomeClickWidget = widget;
                PointHomeUtil.attachWidget(MainActivity.this, widget, null);
                PointHomeUtil.showWidget(PointHomeUtil.WidgetType.CLICK_AD, widget, null, PointHomeUtil.DisplayMode.NONE);
            }

            @Override
            public void onBuildFailed(PointHomeError pointHomeError) {
                if (LogConfig.DEBUG) {
                    Log.e(LogConfig.LOG_TAG, TAG + " => openPointHomeClickAD -> PointHomeUtil.makeBuilder::onBuildFailed { errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getMessage() + " }");
                }
            }
        });
    }

    private void loadPointHomeNaverAd() {
        if (LogConfig.DEBUG) {
            Log.d(LogConfig.LOG_TAG, "openPointHomeNaverShoppingAD");
        }

        // Same flow as loadPointHomeClickAd, for the second container. The built widget goes into
        // pointHomeNaverWidget.
        PointHomeUtil.makeBuilder(this, binding.pointHomeNaverContainer, prefs.getUserId(), new IViewCallback() {
            @Override
            public void onBuildCompleted(PointHomeWidget widget) {
                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, TAG + "=> openPointHomeNaverShoppingAD::onBuildCompleted -> PointHomeUtil.makeBuilder::onBuildCompleted");
                }

                pointHomeNaverWidget = widget;
                PointHomeUtil.attachWidget(MainActivity.this, widget, null);
                PointHomeUtil.showWidget(PointHomeUtil.WidgetType.NAVER_PLACE_AD, widget, null, PointHomeUtil.DisplayMode.NONE);
            }

            @Override
            public void onBuildFailed(PointHomeError pointHomeError) {
                if (LogConfig.DEBUG) {
                    Log.e(LogConfig.LOG_TAG, TAG + " => openPointHomeNaverShoppingAD -> PointHomeUtil.makeBuilder::onBuildFailed { errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getMessage() + " }");
                }
            }
        });
    }

    /**
     * Set in onStop and cleared at the end of onResume. It tells onResume that it follows a stop
     * rather than only a pause.
     */
    private boolean isAppStopped = false;

    private PointHomeWidget pointHomeClickWidget;
    private PointHomeWidget pointHomeNaverWidget;

    /**
     * Bound to the main looper explicitly. Used only to post openPointHomeWidgets after onCreate.
     */
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Obtained through ViewModelProvider, so they are scoped to this activity. ggulPotViewModel is
     * created in onCreate, the other two only in initAfterPermission, which is why onResume
     * null-checks balanceViewModel.
     */
    private PotCountViewModel potCountViewModel;
    private GgulPotViewModel ggulPotViewModel;
    private BalanceViewModel balanceViewModel;

    /**
     * Override of the base banner callback. bannerLayout is made unclickable until the image load
     * succeeds.
     */
    @Override
    public void onBannerLoaded(BannerResponse entity) {
        if (isFinishing()) {
            return;
        }

        binding.bannerLayout.setClickable(false);
        // Glide 이미지 로드 처리
        loadBannerImage(entity);
        showBannerFallback(entity);
    }

    /**
     * Loads entity.imageUrl into bannerImage. A failed load shows the default image on a fixed
     * background colour. Only a successful load makes bannerLayout clickable again. Both listener
     * methods return false, so Glide still applies the result to the view itself.
     */
    void loadBannerImage(final BannerResponse entity) {
        try {
            ((RequestBuilder) requestManager.m(entity.imageUrl).k(R.drawable.main_bn_img000)).F0(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    if (!isFinishing()) {
                        binding.bannerImage.setImageResource(R.drawable.main_bn_img000);
                        binding.bannerLayout.setBackgroundColor(Color.parseColor("#94e3d7"));
                    }

                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    binding.bannerLayout.setClickable(true);
                    return false;
                }

            }).D0(binding.bannerImage);
        } catch (Exception e) {
            // Any exception while building the request is recorded in Crashlytics, and the default
            // image is shown.
            FirebaseCrashlytics.getInstance().recordException(e);
            binding.bannerImage.setImageResource(R.drawable.main_bn_img000);
        }
    }

    /**
     * Sets the default background colour and banner image directly. It is called right after
     * loadBannerImage has started its request. Errors only go to Crashlytics.
     */
    void showBannerFallback(final BannerResponse entity) {
        try {
            binding.bannerLayout.setBackgroundColor(Color.parseColor("#94e3d7"));
            binding.bannerImage.setImageResource(R.drawable.main_bn_img000);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * onNewIntent reads mainLandingKey into mainLandingValue. loadBenefitFeed2 consumes it only
     * when it equals mainLandingBenefitKey: it resets the value to empty and opens the feed once
     * the ads have loaded.
     */
    final static String mainLandingKey = "intent.main.landing";
    final static String mainLandingBenefitKey = "104400";
    String mainLandingValue = "";
    /**
     * Built in onCreate. loadBenefitFeed2 and openBuzzFeed do nothing useful while it is null.
     */
    private BuzzAdFeed buzzAdFeed;

    final int drawerGravity = Gravity.START;

    /**
     * Key and value sent with the mission calls. Check calls pass only the key. Complete calls
     * pass both.
     */
    final String attendanceCheckKey = "attendance_check";
    final String attendanceCheckValue = "1";

    final String returnVisitCheckKey = "return_visit_check";
    final String returnVisitCheckValue = "1";

    /**
     * Taken from the launching intent in onCreate. When true, the next onResume fetches the BJ
     * event once, because requestBjEvent clears it first.
     */
    boolean checkBjEvent = false;
    /**
     * Set false after the BJ event screen opens, so the balance shows "-" until a later resume
     * sets it back and refreshes the balance.
     */
    boolean isBalanceShown = true;

    /**
     * isInitialized makes the first MissionActiveEvent do its setup only once. isMissionChecked
     * lets later resumes repeat the attendance and D-plus checks. isBackPressHandled limits the
     * back handling to one press.
     */
    boolean isInitialized = false;
    boolean isBackPressHandled = false;
    boolean isMissionChecked = false;

    /**
     * Copied from the pot live data only while the lock screen is in use. tryLockScreenGgul reads
     * them for the daily limit and the empty-pot case. The time-tick handler uses potCount for the
     * progress timer.
     */
    private int todayGulPot = 0;
    private int potCount = 0;

    /**
     * Taken from the system service in onCreate. playEjectEffect checks it for null before
     * vibrating.
     */
    private Vibrator vibrator;

    /**
     * Requests a promotion of the given type. On success it stores the chance position, or wraps
     * it to 0, and shows the banner. Failures store nothing, so the same position is reached again
     * on the next collection.
     */
    void requestMissionPromotion(final PromotionType type, final int adsCheckPosition) {
        MissionApi.requestPromotion(type, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((PromotionResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
            }

            public void handle(PromotionResponse entity) {
                updateGgulChance(adsCheckPosition);
                showPromotionBanner(entity.gameID, entity.promotionImageUrl);

                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, "MissionGamePickPromotionType:" + type.name());
                    ToastUtil.makeText(MainActivity.this, type.name(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    // 꿀 찬스 위치값이 최대치에 이르면 0으로 되돌린다
    void updateGgulChance(int adsCheckPosition) {
        // The wrap point is the larger of the two chance counts, whatever order the config gives
        // them. Example with 53 and 106: position 105 is stored as is, and position 106 stores 0,
        // so counting starts over.
        if (adsCheckPosition >= Math.max(chanceFreeViewCount, chanceDiscountViewCount)) {
            prefs.setGgulChancePosition(0);
        } else {
            prefs.setGgulChancePosition(adsCheckPosition);
        }
    }

    void showPromotionBanner(final String landingValue, final String imageUrl) {
        // A promotion without an image or a landing value is never shown.
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(landingValue)) {
            return;
        }

        try {
            // The spacer gets the same height as the pot popup spacer, derived from
            // adsMainPosition, so both appear at the same place. Layout errors are only recorded.
            ViewGroup.LayoutParams layoutParams = binding.promotionSpacer.getLayoutParams();
            layoutParams.height = getGgulPopupOffset();
            binding.promotionSpacer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        isPopupIdle = false;
        new Handler().postDelayed(this::resetPopupIdle, popupDelayMs);

        binding.promotionLayout.setVisibility(View.VISIBLE);

        try {
            ((RequestBuilder) requestManager.m(imageUrl).o0(new com.bumptech.glide.load.resource.bitmap.m_2())).F0(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                    hideBannerWidget();
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The landing listener is attached only after the image is ready, so a banner
                    // without an image is never clickable. It opens LandingActivity with type
                    // 103400 and the promotion's game id.
                    binding.promotionImage.setOnClickListener(v -> openLanding(landingValue, v));
                    return false;
                }

                private void openLanding(String gameID, View v) {
                    LandingActivity.start(MainActivity.this, "103400", gameID);
                }
            }).D0(binding.promotionImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the benefit feed and wires the benefit button to the result. With no feed object the
     * lock prompt shows instead of the panel.
     */
    void loadBenefitFeed2() {
        if (buzzAdFeed == null) {
            if (LogConfig.DEBUG) {
                Log.e(LogConfig.LOG_TAG, TAG + " -> loadBenefitFeed -> buzzAdFeed is null");
            }
            binding.benefitLockLayout.setVisibility(View.VISIBLE);
            binding.benefitLayout.setVisibility(View.GONE);

            return;
        }

        // When the privacy manager reports consent as missing, consent is granted before loading.
        if (!BuzzAdBenefit.getPrivacyPolicyManager().isConsentGranted()) {
            BuzzAdBenefit.getPrivacyPolicyManager().grantConsent();
        }

        buzzAdFeed.load(new BuzzAdFeed.FeedLoadListener() {
            @Override
            public void onSuccess() {
                boolean isAdAvailable = buzzAdFeed.isAdAvailable();

                // A positive LogConfig.Zenvitec.totalReward overrides the feed's own reward; zero
                // or less falls back to the feed. Example: override 0 and feed 1500 → the text
                // shows 1500 with the default locale's grouping, 1,500 in English.
                int totalReward = LogConfig.Zenvitec.totalReward;
                if (totalReward <= 0) {
                    totalReward = buzzAdFeed.getAvailableRewards();
                }

                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, "MainActivity -> loadBenefitFeed(Benefit) -> onSuccess -> { isAdAvailable:" + isAdAvailable + ", TotalReward:" + totalReward + " }");
                }

                binding.benefitRewardText.setText(totalReward > 0 ? String.format(Locale.getDefault(), "%,d", totalReward) : "");
                binding.benefitRewardText.setVisibility(totalReward > 0 ? View.VISIBLE : View.GONE);
                // 광고 로드에 성공 했을 때 피드 화면으로 이동할 수 있게 한다
                binding.benefitButton.setOnClickListener(v -> openFeed(v));

                // A landing for the benefit feed that arrived through onNewIntent is served here,
                // once, after the ads are ready.
                if (mainLandingValue.equals(mainLandingBenefitKey)) {
                    mainLandingValue = "";
                    openBuzzFeed(false);
                }

            }

            @Override
            public void onError(com.zenvitec.buzzad.benefit.core.ad.AdError adError) {
                if (LogConfig.DEBUG) {
                    if (adError != null) {
                        Log.e(LogConfig.LOG_TAG, "MainActivity -> loadBenefitFeed(Benefit) -> onError -> { errorType: " + adError.getErrorType() + ", errorMessage: " + adError.getMessage() + " }");
                        adError.printStackTrace();
                    }
                }

                // On error the reward text is hidden. The button only shows a toast.
                binding.benefitRewardText.setVisibility(View.GONE);
                // 광고 로드에 실패 했을 때는 안내 메시지만 보여준다
                binding.benefitButton.setOnClickListener(v -> showNoInfo(v));
            }

            // Opening the feed from the benefit button first completes attendance when the
            // attendance stamp is shown or untagged, then opens the regular feed.
            private void openFeed(View v) {
                if (isViewTagMatch(binding.attendanceStamp, attendanceTag)) {
                    completeAttendance();
                }

                openBuzzFeed(false);
            }

            private void showNoInfo(View v) {
                ToastUtil.makeText(MainActivity.this, "\ud53c\ub4dc \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * All these views share this activity as listener, so onClick dispatches by view id. A view
     * added here also needs a branch in onClick.
     */
    void bindClickListeners() {
        binding.menuButton.setOnClickListener(this);
        binding.notifyButton.setOnClickListener(this);
        binding.accumulateButton.setOnClickListener(this);
        binding.historyButton.setOnClickListener(this);
        binding.bannerLayout.setOnClickListener(this);
        binding.accumulateMenuButton.setOnClickListener(this);
        binding.accumulateMenuLabel.setOnClickListener(this);
        binding.useMenuButton.setOnClickListener(this);
        binding.useMenuLabel.setOnClickListener(this);
        binding.inventoryButton.setOnClickListener(this);
        binding.missionButton.setOnClickListener(this);
        binding.gamePortalButton.setOnClickListener(this);
        binding.sponsorButton.setOnClickListener(this);
        binding.zzalPlusButton.setOnClickListener(this);
        binding.convenienceStoreButton.setOnClickListener(this);
        binding.bbobgiButton.setOnClickListener(this);
        binding.externalLinkButton.setOnClickListener(this);
        binding.noticeButton.setOnClickListener(this);
        binding.naverCafeButton.setOnClickListener(this);
        binding.newsPickButton.setOnClickListener(this);
        binding.luckyBoxButton.setOnClickListener(this);
        binding.missionPackButton.setOnClickListener(this);
        binding.inviteButton.setOnClickListener(this);
        binding.drawerMenu.configButton.setOnClickListener(this);
        binding.drawerMenu.closeButton.setOnClickListener(this);
        binding.drawerMenu.userConfigButton.setOnClickListener(this);
        binding.drawerMenu.accumulateItem.setOnClickListener(this);
        binding.drawerMenu.offerwallItem.setOnClickListener(this);
        binding.drawerMenu.zzalPlusItem.setOnClickListener(this);
        binding.drawerMenu.bbobgiItem.setOnClickListener(this);
        binding.drawerMenu.inviteItem.setOnClickListener(this);
        binding.drawerMenu.gamePortalItem.setOnClickListener(this);
        binding.drawerMenu.sponsorItem.setOnClickListener(this);
        binding.drawerMenu.ggulletItem.setOnClickListener(this);
        binding.drawerMenu.zzallotItem.setOnClickListener(this);
        binding.drawerMenu.rouletteItem.setOnClickListener(this);
        binding.drawerMenu.ggultemItem.setOnClickListener(this);
        binding.drawerMenu.newsPickItem.setOnClickListener(this);
        binding.drawerMenu.giftItem.setOnClickListener(this);
        binding.drawerMenu.convenienceStoreItem.setOnClickListener(this);
        binding.drawerMenu.bankTransferItem.setOnClickListener(this);
        binding.drawerMenu.naverCafeItem.setOnClickListener(this);
        binding.drawerMenu.facebookItem.setOnClickListener(this);
        binding.drawerMenu.noticeItem.setOnClickListener(this);
        binding.drawerMenu.supportItem.setOnClickListener(this);
        binding.drawerMenu.pointHomeItem.setOnClickListener(this);
        binding.drawerMenu.appInfoItem.setOnClickListener(this);
        binding.drawerMenu.inventoryItem.setOnClickListener(this);
        binding.drawerMenu.missionItem.setOnClickListener(this);
        binding.drawerMenu.ggulletShortcutItem.setOnClickListener(this);
        binding.missionPopupCloseButton.setOnClickListener(this);
        binding.missionPopupGoButton.setOnClickListener(this);
        binding.ggulButton.setOnClickListener(this);
        binding.ggulPopupCloseButton.setOnClickListener(this);
        binding.promotionCloseButton.setOnClickListener(this);
    }

    @SuppressLint("WrongConstant")
    //500ms 클릭 막기
    @Override
    public void onClick(View view) {
        // Any click, on any view, blocks further clicks for 500 ms. A second tap within that
        // window is dropped, not queued.
        if (isClickLocked) {
            return;
        }
        isClickLocked = true;

        clickHandler.postDelayed(clickUnlocker, 500);

        int id = view.getId();
        if (id == binding.menuButton.getId()) {
            AnimUtil.pulse(view, 0.5f, 1f, 500);
            int gavity = Gravity.START;
            binding.drawerLayout.J(gavity);
        } else if (id == binding.notifyButton.getId()) {
            AnimUtil.pulse(view, 0.5f, 1f, 500);
            openActivity(NotifyMainActivity.class, Transitions.PUSH);
        } else if (id == binding.accumulateButton.getId()) {
            AnimUtil.pulse(view, 0.5f, 1f, 500);
            ZzalAccumulateSubMenuActivity.start(activity);
        } else if (id == binding.historyButton.getId()) {
            openActivity(ZZALHistoryActivity.class, Transitions.PUSH);
        } else if (id == binding.bannerLayout.getId()) {
            openBanner(BannerPlacement.MAIN);
        } else if (id == binding.accumulateMenuButton.getId() || id == binding.accumulateMenuLabel.getId()) {
            ZzalAccumulateSubMenuActivity.start(activity);
        } else if (id == binding.useMenuButton.getId() || id == binding.useMenuLabel.getId()) {
            ZzalUseSubMenuActivity.start(activity);
        } else if (id == binding.inventoryButton.getId() || id == binding.drawerMenu.inventoryItem.getId()) {
            openActivity(InventoryMainActivity.class, Transitions.PUSH);
        } else if (id == binding.missionButton.getId()) {
            // A D-plus or untagged mission stamp means the return-visit mission is completed
            // first. openMissionPage runs as its callback, so a failure with responseInspect set
            // leaves the user on this screen.
            if (isViewTagMatch(binding.missionStamp, dplusTag)) {
                runReturnVisitMission(this::openMissionPage);
            } else {
                openActivity(MissionMainActivity.class, Transitions.PUSH);
            }
        } else if (id == binding.gamePortalButton.getId()) {
            ZZalGamePortalActivity.start(this);
        } else if (id == binding.zzalPlusButton.getId() || id == binding.drawerMenu.zzalPlusItem.getId()) {
            // Clears the new flag before opening the zzal-plus page in InBrowserSocialActivity.
            prefs.setZzalPlusNew(false);
            Intent intent = new Intent(context, InBrowserSocialActivity.class);
            intent.putExtra("intent.param", "zzal_plus");
            intent.putExtra(AppBaseActivity.POST_TYPE, 2);

            openIntent(intent, Transitions.PUSH);
        } else if (id == binding.convenienceStoreButton.getId() || id == binding.drawerMenu.convenienceStoreItem.getId()) {
            ConvenienceStoreActivity.start(activity);
        } else if (id == binding.bbobgiButton.getId() || id == binding.drawerMenu.bbobgiItem.getId()) {
            // The bbobgi badge reads isBbobgiNew, so it disappears on the next updateMenuBadges,
            // which runs in onResume.
            ZzalBBobgiSubMenuActivity.start(this);
            prefs.setBbobgiNew(false);
        } else if (id == binding.drawerMenu.supportItem.getId()) {
            SupportUtil.openSupport(this, prefs.getUserId());
        } else if (id == binding.drawerMenu.pointHomeItem.getId()) {
            PointHomeUtil.openDashboard(this, prefs.getUserId(), PointHomeUtil.DisplayMode.SUPPORT, new DashboardStateListener() {
                @Override
                public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                    if (LogConfig.DEBUG) {
                        Log.i(LogConfig.LOG_TAG, TAG + " -> dashboardOpen");
                    }
                }

                @Override
                public void openFail(PointHomeError pointHomeError) {
                    if (LogConfig.DEBUG) {
                        Log.i(LogConfig.LOG_TAG, TAG + " -> openFail { errorCode: " + pointHomeError.getErrorCode() + ", errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getErrorMessage() + " }");
                    }
                }

                @Override
                public void dashboardClose(PointHomeSDK.CallResource callResource) {
                    if (LogConfig.DEBUG) {
                        Log.i(LogConfig.LOG_TAG, TAG + " -> dashboardClose");
                    }
                }
            });
        } else if (id == binding.externalLinkButton.getId()) {
            ExternalLinkUtil.open(this, prefs.getAdId());
        } else if (id == binding.noticeButton.getId() || id == binding.drawerMenu.noticeItem.getId()) {
            openActivity(NoticeListActivity.class, Transitions.PUSH);
        } else if (id == binding.naverCafeButton.getId() || id == binding.drawerMenu.naverCafeItem.getId()) {
            Intent intent = new Intent(context, InBrowserSocialActivity.class);
            intent.putExtra("intent.param", "naver");
            intent.putExtra(AppBaseActivity.POST_TYPE, 1);

            openIntent(intent, Transitions.PUSH);
        } else if (id == binding.drawerMenu.facebookItem.getId()) {
            openIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://social.example/page")), Transitions.ENTER);
        } else if (id == binding.newsPickButton.getId()) {
            NewsPickMainActivity.start(this);
        } else if (id == binding.luckyBoxButton.getId()) {
            openBuzzFeed(true);
        } else if (id == binding.missionPackButton.getId()) {
            openBuzzFeedMissionPack();
        } else if (id == binding.inviteButton.getId() || id == binding.drawerMenu.inviteItem.getId()) {
            openActivity(InviteActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.configButton.getId()) {
            openActivity(ConfigMainActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.closeButton.getId()) {
            binding.drawerLayout.d(drawerGravity);
        } else if (id == binding.drawerMenu.userConfigButton.getId()) {
            openActivity(ConfigUserActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.accumulateItem.getId()) {
            ZzalAccumulateSubMenuActivity.start(this);
        } else if (id == binding.drawerMenu.offerwallItem.getId()) {
            ProductExternalActivity.start(this, "", 1);
        } else if (id == binding.sponsorButton.getId() || id == binding.drawerMenu.sponsorItem.getId()) {
            SponsorMainActivity.start(activity, 0);
        } else if (id == binding.drawerMenu.ggulletItem.getId()) {
            Intent intent = new Intent(this, GGulletMainActivity.class);
            // CLEAR_TOP removes activities above an existing instance of the target in the task,
            // and the zero transition suppresses the animation.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // 전환 애니메이션 효과 없음
            overridePendingTransition(0, 0);
        } else if (id == binding.drawerMenu.zzallotItem.getId()) {
            Intent intent = new Intent(this, ZZallotMainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // 전환 애니메이션 효과 없음
            overridePendingTransition(0, 0);
        } else if (id == binding.drawerMenu.rouletteItem.getId()) {
            NormalRouletteMainActivity.start(this);
        } else if (id == binding.drawerMenu.ggultemItem.getId()) {
            GGultemListActivity.start(this);
        } else if (id == binding.drawerMenu.gamePortalItem.getId()) {
            ZZalGamePortalActivity.start(this);
        } else if (id == binding.drawerMenu.giftItem.getId()) {
            ZzalUseGiftActivity.start(activity);
        } else if (id == binding.drawerMenu.bankTransferItem.getId()) {
            BankTransferActivity.start(activity);
        } else if (id == binding.drawerMenu.appInfoItem.getId()) {
            openActivity(ConfigAppInfoActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.missionItem.getId()) {
            openActivity(MissionMainActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.ggulletShortcutItem.getId()) {
            openActivity(GGulletMainActivity.class, Transitions.PUSH);
        } else if (id == binding.drawerMenu.newsPickItem.getId()) {
            NewsPickMainActivity.start(activity);
        } else if (id == binding.missionPopupCloseButton.getId()) {
            binding.missionPopupLayout.setVisibility(View.GONE);
        } else if (id == binding.missionPopupGoButton.getId()) {
            binding.missionPopupLayout.setVisibility(View.GONE);
            openActivity(MissionMainActivity.class, Transitions.PUSH);
        } else if (id == binding.ggulButton.getId()) {
            if (LogConfig.DEBUG) {
                Log.d(LogConfig.LOG_TAG, "Main --> LockScreenActive >> " + prefs.isLockScreenEnabled() + ", isActivated >> " + BuzzScreen.getInstance().isActivated() + ", isSnoozed >> " + BuzzScreen.getInstance().isSnoozed());
            }

            // With the lock screen in use the button collects a pot. Otherwise a confirm dialog
            // offers to turn on the lock-screen setting through requestLockScreenGgul. The button
            // guide flag is cleared either way.
            boolean isLight = prefs.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
            prefs.setGgulButtonGuide(false);

            if (isLight) {
                tryLockScreenGgul();
            } else {
                DialogUtil.confirmDialog(this, R.string.main_golden_ticket_lockscreen_alert_message, new DialogUtil.ConfirmListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        requestLockScreenGgul();
                    }
                }).show();
            }
        } else if (id == binding.ggulPopupCloseButton.getId()) {
            hideGgulPopup();
        } else if (id == binding.promotionCloseButton.getId()) {
            hideBannerWidget();
        }
    }

    /**
     * Used only when the bundled offerwall SDK is disabled. The drawer entry shows only for a
     * non-empty provider list. A failed request sets LogConfig.offerwallProviders to null and
     * hides the entry.
     */
    private void requestOfferwallProviders() {
        AdvertisingApi.fetchOfferwallProviders(new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((OfferwallProviderResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                LogConfig.offerwallProviders = null;
                binding.drawerMenu.offerwallItem.setVisibility(View.GONE);
            }

            public void handle(OfferwallProviderResponse entity) {
                if (LogConfig.DEBUG) {
                    Log.e(LogConfig.LOG_TAG, TAG + "=> requestOfferwallExternalPlaystoreProviders::onSuccess");
                }
                // 접수처 리스트가 비어 있으면 메뉴를 노출하지 않음
                LogConfig.offerwallProviders = entity.offerwallExternalPlaystoreProviderList;
                if (LogConfig.offerwallProviders.isEmpty()) {
                    binding.drawerMenu.offerwallItem.setVisibility(View.GONE);
                } else {
                    binding.drawerMenu.offerwallItem.setVisibility(View.VISIBLE);
                }


            }
        });

    }

    /**
     * Registered in initAfterPermission and unregistered in onDestroy. That call is wrapped
     * because unregisterReceiver throws IllegalArgumentException for a receiver that was never
     * registered, which is the case when permissions were never granted.
     */
    final MainReceiver mainReceiver = new MainReceiver();

    @Override
    public Pair getTransition() {
        return Transitions.ENTER;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 103 is the one passed to the permission request and to the settings dialog.
        // Returning from system settings therefore re-runs the permission check. Code 104 only
        // logs the pot timer state.
        if (requestCode == 103) {
            if (!isFinishing()) {
                checkPermissions();
            }
        } else if (requestCode == 104) {
            GgulTimerUtil.log(this, TAG, "onActivityResult", ggulPotViewModel);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Added before super, so the main screen can show above the keyguard and dismiss a
        // non-secure keyguard when its window attaches.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while the pot popup or the mission popup is visible. Those close only
        // through their buttons.
        if (binding.ggulPopupLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (binding.missionPopupLayout.getVisibility() == View.VISIBLE) {
            return;
        }

        if (binding.drawerLayout.C(drawerGravity)) {
            binding.drawerLayout.d(drawerGravity);
        } else {
            // Handled once per activity instance, since nothing here clears isBackPressHandled.
            // Later presses with the drawer closed do nothing. Instead of finishing, the app shows
            // a lock screen and moves itself to the background: the SDK's when the lock screen is
            // in use, the app's own otherwise.
            if (!isBackPressHandled) {
                isBackPressHandled = true;

                boolean isLight = prefs.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
                if (isLight) {
                    AppApplication.getInstance().markLockScreenLaunch();
                    BuzzScreen.getInstance().showLockScreen();
                    ((AppApplication) getApplicationContext()).moveToBackground(this);
                } else {
                    startActivity(new Intent(this, ZZALLockScreenActivity.class));
                    ((AppApplication) getApplication()).moveToBackground(activity);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: listeners need the binding, observeGgulPot needs ggulPotViewModel,
        // and any collection needs bannerAdLoader. The account-dependent work starts from
        // checkLogin's callback.
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();

        // Cleared on every creation. onBackPressed calls markLockScreenLaunch before showing the
        // SDK lock screen.
        AppApplication.getInstance().setLockScreenLaunch(false);
        AppLockUtil.init(this, null);

        FirebaseCrashlytics.getInstance().setUserId(prefs.getUserId());

        new AppStartTask().execute();

        // Registers this activity for @Subscribe methods such as answerMissionActive. onDestroy
        // unregisters it.
        EventHub.getInstance().register(this);

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        checkBjEvent = getIntent().getBooleanExtra("isCheckBjEvent", false);

        checkLogin();

        // Must exist before observeGgulPot and before any collection, which passes it to
        // GgulPotManager.updatePot.
        ggulPotViewModel = new ViewModelProvider(this).get(GgulPotViewModel.class);

        initGgulBannerLoader();

        AdInitializer.initialize(this);
        buzzAdFeed = new BuzzAdFeed.Builder().build();

        // Daily reset of the lucky box and mission pack badges. updateMenuBadges in onResume reads
        // the flags.
        if (prefs.isLuckyBoxResetDay()) {
            prefs.setZenvitecLuckyBoxFirstVisit(true);
        }

        if (prefs.isMissionPackResetDay()) {
            prefs.setZenvitecMissionPackFirstVisit(true);
        }

        BuzzScreen.getInstance().showBatteryGuideIfNeeded(this, findViewById(android.R.id.content));
        BuzzScreen.getInstance().showOverlayPermissionGuideDialogIfNeeded(new BuzzScreen.OverlayPermissionListener() {
            @Override
            public void onGranted() {
                // Activation happens only when the lock-screen SDK already holds a user id.
                if (!TextUtils.isEmpty(BuzzScreen.getInstance().getUserProfile().getUserId())) {
                    BuzzScreen.getInstance().activate();
                }
            }

            @Override
            public void onFailed(Throwable e) {
            }
        });

        // With the bundled offerwall SDK on, the drawer entry is always shown, and both SDKs are
        // set up with keys from resources. Otherwise visibility depends on the provider list from
        // the server.
        if (OfferwallSdk.AdSdkHelper.enabled) {
            binding.drawerMenu.offerwallItem.setVisibility(View.VISIBLE);
            OfferwallSdk.AdSdkHelper.Gpa.init(this, getString(R.string.config_gpa_media_key));
            OfferwallSdk.AdSdkHelper.Vellezo.init(this, getString(R.string.config_vellezo_pub_app_key));
        } else {
            requestOfferwallProviders();
        }

        observeGgulPot();

        // Logs the pot timer state 2 s after creation.
        new Handler().postDelayed(this::reportCreateLog, 2000);
        // The widget containers are registered with the scroll view here and cleared from it in
        // onDestroy.
        binding.scrollView.addWidgetView(binding.pointHomeClickAdContainer);
        binding.scrollView.addWidgetView(binding.pointHomeNaverContainer);

        mainHandler.post(this::openPointHomeWidgets);
    }

    private void reportCreateLog() {
        GgulTimerUtil.log(this, TAG, "onCreate", ggulPotViewModel);
    }

    /**
     * Creates the 300x250 loader. Its listener is the only place isAdLoaded becomes true. The ad
     * view goes into the popup container at once, so showGgulPopup only has to make the layout
     * visible.
     */
    void initGgulBannerLoader() {
        bannerAdLoader = new BannerAdLoader(this, getString(R.string.main_ggul_banner_300_250), BannerAdSize.W300XH250, new BannerAdLoader.BannerListener() {
            @Override
            public void onLoaded(View adView, BannerAdSize adSize) {
                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, TAG + "  ==> MainActivity ==> GGulPopupAdCoordinateListener ==> onLoaded");
                }

                isAdLoading = false;
                isAdLoaded = true;

                // The flags are updated even when finishing, but the view is attached only to a
                // live activity.
                if (!isFinishing() && !isDestroyed()) {
                    binding.ggulPopupAdContainer.removeAllViews();
                    binding.ggulPopupAdContainer.addView(adView);
                }
            }

            @Override
            public void onFailed(AdError adError) {
                if (LogConfig.DEBUG) {
                    Log.d(LogConfig.LOG_TAG, TAG + " ==> MainActivity ==> GGulPopupAdCoordinateListener ==> ondFailed  - (Fail Loading Banner Ad )");
                }
                isAdLoading = false;
                isAdLoaded = false;
            }

            @Override
            public void onClicked() {
            }
        });
    }

    /**
     * Receives mission counts from EventHub. It updates the popup, the new-count text and the
     * complete stamp. The first event also starts the attendance, D-plus and landing checks.
     */
    @Subscribe
    public void answerMissionActive(MissionActiveEvent event) {
        if (isFinishing()) {
            return;
        }

        if (prefs.isTutorialMainShown() && prefs.isTutorialGgulShown() && prefs.isTutorialBenefitShown() && prefs.isTutorialMissionShown() && prefs.isTutorialMenuShown()) {
            // The mission popup appears only after all five tutorials were shown, and only with a
            // positive popup count.
            binding.missionPopupLayout.setVisibility(event.getPopupCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            binding.missionPopupLayout.setVisibility(View.GONE);
        }

        binding.missionCountText.setText(String.valueOf(event.getNewCount()));
        binding.missionCountText.setVisibility(event.getNewCount() > 0 ? View.VISIBLE : View.GONE);

        // A positive complete count marks the stamp complete, which bindDPlusView will not
        // overwrite. When the count is zero, a complete or untagged stamp is cleared, and a D-plus
        // stamp is left.
        if (event.getCompleteCount() > 0) {
            binding.missionStamp.setImageResource(completeSmallIconRes);
            binding.missionStamp.setVisibility(View.VISIBLE);
            binding.missionStamp.setTag(completeTag);
        } else if (isViewTagMatch(binding.missionStamp, completeTag)) {
            binding.missionStamp.setImageResource(0);
            binding.missionStamp.setVisibility(View.GONE);
            binding.missionStamp.setTag(noneTag);
        }

        // 최초 한 번만 출석/D+ 미션과 랜딩을 확인한다
        if (!isInitialized) {
            // Landing extras from the launching intent are handled here rather than in onCreate,
            // so they wait for the first mission event.
            isMissionChecked = true;
            isInitialized = true;
            checkServerNow();
            checkDPlusMission();
            if (getIntent() != null) {
                handleLandingIntent(getIntent());
            }
        }
    }

    /**
     * Copies the popup config and draws the collection count and popup position at random from
     * their arrays. Runs on every resume, so the values drawn can change between visits.
     */
    void loadAdsConfig() {
        try {
            ggulPopupConfig = AppConfigs.getMain().appMain;

            int adCountPosition = 0;
            int adPosition = 0;

            // An index is drawn only when the array has more than one entry; otherwise index 0 is
            // used. Example: adsViewCount {5, 6, 7} picks one of indexes 0 to 2.
            if (ggulPopupConfig.adsViewCount.length > 1) {
                adCountPosition = new Random().nextInt(ggulPopupConfig.adsViewCount.length);
            }
            if (ggulPopupConfig.adsMainPosition.length > 1) {
                adPosition = new Random().nextInt(ggulPopupConfig.adsMainPosition.length);
            }

            adsViewCount = ggulPopupConfig.adsViewCount[adCountPosition];
            adsMainPosition = ggulPopupConfig.adsMainPosition[adPosition];

            chanceFreeViewCount = ggulPopupConfig.chanceFreeViewCount;
            chanceDiscountViewCount = ggulPopupConfig.chanceDiscountViewCount;

            if (LogConfig.DEBUG) {
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> GGUL_POPUP_ADS_CHECK_COUNT ==> " + adsViewCount);
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> GGUL_POPUP_POSITION ==> " + adsMainPosition);
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> GGUL_POPUP_CHANCE_FREE_CHECK_COUNT ==> " + chanceFreeViewCount);
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> GGUL_POPUP_CHANCE_DISCOUNT_CHECK_COUNT ==> " + chanceDiscountViewCount);

                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> @Random ==> [AdsViewCount:" + adCountPosition + "] & ADS_CHECK_COUNT:" + adsViewCount);
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> @Random ==> [AdsViewPosition:" + adPosition + "] & ADS_CHECK_POSITION:" + adsMainPosition);
            }
        } catch (Exception e) {
            // Any failure falls back to 9 for both values, for example a missing config or an
            // empty array. The chance counts keep their previous values.
            adsViewCount = 9;
            adsMainPosition = 9;

            FirebaseCrashlytics.getInstance().recordException(e);
            if (LogConfig.DEBUG) {
                Log.d(LogConfig.LOG_TAG, "AppMainGGulPotEntity ==> @Error:" + e.getMessage());
            }
        }
    }

    /**
     * Picks the permission list by SDK level: 33 and above, 30 to 32, or below 30.
     */
    void checkPermissions() {
        String[] permissions;
        if (android.os.Build.VERSION.SDK_INT >= 30) {
            if (android.os.Build.VERSION.SDK_INT >= 33) {
                permissions = LogConfig.PERMISSIONS_API33;
            } else {
                permissions = LogConfig.PERMISSIONS_API30;
            }
        } else {
            permissions = LogConfig.PERMISSIONS;
        }

        boolean hasAll = PermissionUtil.hasAll(this, permissions);
        if (!hasAll) {
            // Missing permissions are requested with code 103. onRequestPermissionsResult then
            // loops back here, so initAfterPermission runs only once every permission in the list
            // is granted.
            PermissionUtil.request(this, permissions, 103);
        } else {
            initAfterPermission();
        }
    }

    /**
     * Setup that needs the permissions. It registers the receiver, starts the SDKs and binds the
     * balance and pot-count observers. The view models used in onResume and updateGgulLiveData get
     * their values from here.
     */
    void initAfterPermission() {
        // The SAP service is switched on only when both overlay and usage access are granted.
        if (PermissionUtil.hasOverlay(this) && PermissionUtil.hasUsage(this)) {
            Sap_Func.setServiceState(this, true);
        }

        ((AppApplication) getApplication()).setMainActive(true);
        // 프로필 초기화
        updateProfile();
        // First setup runs while the prefs flag says it has not been done.
        if (!prefs.isFirstSetupDone()) {
            runFirstSetup();
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction("zzal.action.landing");
        filter.addAction("zzal.action.pointhome.click.ad.widget.open");
        filter.addAction("zzal.action.pointhome.click.ad.widget.close");
        filter.addAction("zzal.action.pointhome.click.ad.widget.show.dialog");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.open");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.close");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.show.dialog");
        filter.addAction("zzal.action.app.update");
        filter.addAction("zzal.action.profile.refresh"); // 프로필 변경 Broadcast
        filter.addAction("zzal.action.inventory.count.refresh"); // 인벤토리 카운트 새로고침 이벤트
        filter.addAction("zzal.action.notification.refresh"); // 앱알림 카운트 새로고침 이벤트

        // On every API level the receiver is registered as not exported, so other apps cannot
        // send the custom zzal.action.* broadcasts. System broadcasts such as DATE_CHANGED and
        // TIME_TICK still arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mainReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }

        initAdId();

        // 위젯 새로고침
        WidgetRefresher.refresh(getApplicationContext());

        BuzzScreen.getInstance().launch();

        if (prefs.isLockScreenEnabled()) {
            UserSyncUtil.refresh(this);
        }

        OfferwallSdk.AdSdkHelper.start();

        // Observers use this activity as lifecycle owner, so updates arrive only while it is at
        // least started. refresh asks for a new value right after binding.
        balanceViewModel = new ViewModelProvider(this).get(BalanceViewModel.class);
        balanceViewModel.getBalanceLive().observe(this, this::updateBalanceView);
        balanceViewModel.refresh();

        potCountViewModel = new ViewModelProvider(this).get(PotCountViewModel.class);
        potCountViewModel.getPotCountLive().observe(this, this::updateTodayCount);

        // The stored today count shows until potCountViewModel.refresh delivers a new value to
        // updateTodayCount. Zero or less hides the text.
        int todayCount = prefs.getTodayCount();
        if (todayCount > 0) {
            binding.todayCountText.setText(String.format(Locale.getDefault(), "%,d", todayCount));
            binding.todayCountText.setVisibility(View.VISIBLE);
        } else {
            binding.todayCountText.setVisibility(View.GONE);
        }

        potCountViewModel.refresh();
    }

    /**
     * Records the main-screen view. Then it either sends the stored advertising id with its
     * limit-tracking flag, or fetches one. The fetch callbacks only log.
     */
    void initAdId() {
        StatApi.trackScreen("main_view", prefs.getUserId(), null);
        if (prefs.hasAdId()) {
            new AdIdClient(this, false).sendAdId(prefs.getAdId(), prefs.isAdTrackingLimited());
        } else {
            // ADID 호출
            new AdIdClient(this, false).fetchAdId(new AdIdClient.Callback() {
                @Override
                public void onSuccess(String adId) {
                    if (LogConfig.DEBUG) {
                        Log.d(LogConfig.LOG_TAG, TAG + " -> asyncInitialize -> GoogleADIDClientUtil(onSuccess)");
                    }
                }

                @Override
                public void onFailure() {
                    Log.e(LogConfig.LOG_TAG, TAG + " -> asyncInitialize -> GoogleADIDClientUtil(onFailure)");
                }
            });
        }
    }

    void observeGgulPot() {
        // Each new pot payload goes to updateGgulLiveData while this activity is at least started.
        ggulPotViewModel.getGgulLive().observe(this, this::updateGgulLiveData);
    }

    /**
     * Two 250 ms steps. First the effect rises 200 px and fades in from half opacity. Then, after
     * a 100 ms start delay, it moves back 50 px and fades out. The whole effect takes about 600
     * ms.
     */
    void playGgulAnimation() {
        binding.ggulEffectImage.setAlpha(0f);
        binding.ggulEffectImage.setTranslationY(0f);
        binding.ggulEffectImage.setVisibility(View.VISIBLE);

        final AnimatorSet set2 = new AnimatorSet();
        set2.setDuration(250);
        set2.setStartDelay(100);

        set2.playTogether(ObjectAnimator.ofFloat(binding.ggulEffectImage, View.TRANSLATION_Y, -200f, -150f), ObjectAnimator.ofFloat(binding.ggulEffectImage, View.ALPHA, 1f, 0f));

        final AnimatorSet set1 = new AnimatorSet();
        set1.playTogether(ObjectAnimator.ofFloat(binding.ggulEffectImage, View.TRANSLATION_Y, 0f, -200f), ObjectAnimator.ofFloat(binding.ggulEffectImage, View.ALPHA, 0.5f, 1f));
        // The eject sound or vibration fires as the first step starts, and the second step starts
        // when the first one ends.
        set1.addListener(new AnimatorAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                playEjectEffect();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                set2.start();
            }
        });
        set1.setInterpolator(new DecelerateInterpolator());
        set1.setDuration(250);
        set1.start();
    }

    /**
     * Setting 1 plays the sound, 2 vibrates for 35 ms, and 3 does both. Any other value does
     * nothing. Errors only go to Crashlytics.
     */
    void playEjectEffect() {
        switch (SettingsStore.get(AppApplication.getInstance()).getEjectEffect()) {
            case 1:
                try {
                    SoundPlayer.get(AppApplication.getInstance()).play(R.raw.effect_ggul_eject);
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
                    SoundPlayer.get(AppApplication.getInstance()).play(R.raw.effect_ggul_eject);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    /**
     * A null payload becomes -1 and shows "-", as does isBalanceShown false. Example: 12345 shows
     * as 12,345 in a comma-grouping locale. It also resets the drawer labs text and dismisses the
     * progress dialog.
     */
    private void updateBalanceView(BalanceEvent.Payload payload) {
        int balance = payload != null ? payload.balance : -1;

        if (isBalanceShown) {
            binding.balanceText.setText(balance >= 0 ? String.format(Locale.getDefault(), "%,d", balance) : "-");
        } else {
            binding.balanceText.setText("-");
        }

        binding.drawerMenu.labsText.setText(R.string.main_bugger_zzal_labs_none);
        binding.drawerMenu.labsText.setSelected(true);

        progressDialog.dismiss();
    }

    /**
     * With the lock screen in use, the real pot count, timer and limit state are shown. Otherwise
     * the button shows a full pot count with an interval animation. A null payload changes nothing
     * in the first case.
     */
    private void updateGgulLiveData(GgulEvent.Payload entity) {
        if (LogConfig.DEBUG) {
            if (entity != null) {
                Log.d(TAG, TAG + "-> initGGulLiveData -> [ balance: " + entity.balance + ", todayGulPot: " + entity.todayGulPot + ", potCount: " + entity.potCount + " ]");
            }
        }

        boolean isLight = prefs.isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();

        if (isLight) {
            if (entity != null) {
                potCount = entity.potCount;
                todayGulPot = entity.todayGulPot;

                try {
                    if (DeviceUtils.isNetworkConnected(this)) {
                        binding.ggulButton.setGGulCount(entity.potCount);
                        // The progress gets a 1000 ms step and the time left to the next pot from
                        // GgulTimerUtil. The limit flag compares today's collected pots with
                        // todayLimitCount. Example: limit 20 and 20 collected → flag set.
                        binding.ggulButton.startProgress(1000, GgulTimerUtil.remainingMillis(this, potCount), null);
                        binding.ggulButton.setGGullLimitOver(entity.todayGulPot >= ggulPopupConfig.todayLimitCount);

                    } else {
                        // Offline, or on any error, the button shows zero pots.
                        binding.ggulButton.setGGulCount(0);
                    }
                } catch (Exception e) {
                    binding.ggulButton.setGGulCount(0);
                }
            }
        } else {
            binding.ggulButton.setGGulCount(ggulPopupConfig.potFullCount);
            binding.ggulButton.startInterval(ggulPopupConfig.rewardInterval, null);
        }
    }

    /**
     * A null payload becomes -1. Only positive counts are shown, grouped by the default locale.
     */
    private void updateTodayCount(PotCountEvent.Payload entity) {
        int count = entity != null ? entity.count : -1;
        if (count > 0) {
            binding.todayCountText.setText(String.format(Locale.getDefault(), "%,d", count));
            binding.todayCountText.setVisibility(View.VISIBLE);
        } else {
            binding.todayCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Sends one collection request for the given pot. On success it advances the ad counters,
     * consumes the pot and plays the glow fade. Failures only restore canCollectGgul and show the
     * server message for code GAPOT.
     */
    void collectGgul(final GgulPotEntity pot) {
        GgulApi.requestGgul(prefs.getUserId(), pot.getGGulType(), new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((GgulResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                canCollectGgul = true;

                if (failureEntity != null && failureEntity.responseCode.equalsIgnoreCase("GAPOT")) {
                    ToastUtil.makeText(MainActivity.this, failureEntity.responseDisplay, Toast.LENGTH_SHORT).show();
                }
            }

            public void handle(GgulResponse entity) {
                GoogleJudgeAccount googleJudgeAccount = AppConfigs.getCurrent().googleJudgeAccount;

                // The account configured as the judge account skips the popup and promotion
                // counting entirely.
                if (!prefs.getUserId().equals(googleJudgeAccount.userId)) {
                    // Both stored counters are advanced by one. The collection count becomes
                    // adsCurrentCount and the chance position becomes adsPosition. Example: stored
                    // 4 and 52 → checkGgulAds(true, 5, 53), which with a free chance count of 53
                    // requests a FREE promotion.
                    int adsFreeChanceCount = prefs.getAdsViewCount() + 1;
                    int adsDiscountChanceCount = prefs.getGgulChancePosition() + 1;
                    checkGgulAds(true, adsFreeChanceCount, adsDiscountChanceCount);
                }

                // The pot is removed and today's total is taken from the response. The 750 ms glow
                // fade gives the visual feedback.
                GgulPotManager.updatePot(ggulPotViewModel, false, pot);
                ggulPotViewModel.setTodayGgulPot(entity.todayGGULPot);

                ObjectAnimator anim = ObjectAnimator.ofFloat(binding.ggulPotGlow, View.ALPHA, 1f, 0f);
                anim.setDuration(750);
                anim.start();

                new Handler().postDelayed(this::enableCollect, potAnimDelayMs);
            }

            private void enableCollect() {
                canCollectGgul = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (LogConfig.DEBUG) {
            Log.i(TAG, "=> onDestroy");
        }
        // Clears the static references in LogConfig to this screen and its ad listener, so they do
        // not outlive the activity.
        LogConfig.mainScreen = null;

        ((AppApplication) getApplication()).setMainActive(false);
        EventHub.getInstance().unregister(this);

        try {
            unregisterReceiver(mainReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LogConfig.adListener = null;
            OfferwallSdk.AdSdkHelper.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Releases the popup banner loader created in onCreate.
        if (bannerAdLoader != null) {
            Log.e(LogConfig.LOG_TAG, "MainActivity --> ggulPopupBannerLoader -> onDestroy()");
            bannerAdLoader.onDestroy();
        }

        binding.adContainer.removeAllViews();

        prefs.setMainRunning(false);

        // Both widgets are passed on, whether or not their builds succeeded.
        PointHomeUtil.destroyWidget(pointHomeClickWidget);
        PointHomeUtil.destroyWidget(pointHomeNaverWidget);

        binding.scrollView.clearWidgetViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only the landing value is stored. The activity's original intent is not replaced, so
        // handleLandingIntent still reads the first intent's extras.
        mainLandingValue = IntentUtils.getStringExtra(intent, mainLandingKey, "");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 103:
                if (!isFinishing()) {
                    // When all are granted, checkPermissions runs again and reaches
                    // initAfterPermission. Otherwise a settings dialog opens with code 103, whose
                    // result comes back through onActivityResult.
                    if (PermissionUtil.allGranted(permissions, grantResults)) {
                        checkPermissions();
                    } else {
                        PermissionUtil.showSettingsDialog(activity, R.string.permission_multiple_message, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 103, true);
                    }
                }
                break;
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Runs before super.onResume and in this order: benefit panel, hook, SAP setup, ad config,
        // mission checks, balance, banner, badges, closing open popups, app-lock notice, widget
        // reload.
        bindBenefitView();
        onResumeHook();

        if (PermissionUtil.hasOverlay(this)) {
            Sap_Func.setServiceState(this, true);
        }

        Sap_Func.setNotiBarLockScreen(this, false);
        // The OK button cancels the launcher's notification. It then updates the notification when
        // notification permission exists, or requests that permission. The other callbacks do
        // nothing.
        Sap_act_main_launcher.initsapStart(this, "SAP_APP_KEY", true, true, new Sap_act_main_launcher.OnLauncher() {
            @Override
            public void onInitSapStartapp() {

            }

            @Override
            public void onDialogOkClicked() {
                Sap_Func.notiCancel(MainActivity.this);
                if (NotiUtil.hasNotiPermission(MainActivity.this)) {
                    Sap_Func.notiUpdate(MainActivity.this);
                } else {
                    NotiUtil.requestNotiPermission(MainActivity.this);
                }
            }

            @Override
            public void onDialogCancelClicked() {

            }

            @Override
            public void onUnknown() {

            }
        });

        loadAdsConfig();

        // Mission checks repeat on resume only after the first MissionActiveEvent has run them.
        if (isMissionChecked) {
            checkServerNow();
            checkDPlusMission();
        }

        // A pending BJ event is fetched once. Otherwise a balance hidden by a previous BJ event is
        // shown again and refreshed.
        if (checkBjEvent) {
            requestBjEvent();
        } else {
            if (!isBalanceShown) {
                isBalanceShown = true;
                if (balanceViewModel != null) {
                    balanceViewModel.refresh();
                }
            }
        }

        // 사용자 잔고 요청
        ZzalApi.fetchBalance(prefs.getUserToken(), FetchPolicy.NONE, new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((BalanceResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                // On failure the last balance saved in prefs is shown, and a negative value shows
                // "-".
                if (LogConfig.DEBUG) {
                    Log.e(LogConfig.LOG_TAG, TAG + " -> synchronization(onFailure) -> [ responseCode: " + failureEntity.responseCode + ", responseDisplay: " + failureEntity.responseDisplay + ", message: " + failureEntity.responseDescription + " ]");
                }

                // 저장된 잔고를 표시
                int balance = prefs.getBalance();
                binding.balanceText.setText(balance >= 0 ? String.format(Locale.getDefault(), "%,d", balance) : "-");
            }

            public void handle(BalanceResponse entity) {
                // The balance is stored, so later failures can fall back to it.
                prefs.setBalance(entity.balance);
                if (LogConfig.DEBUG) {
                    Log.d(TAG, TAG + "-> synchronization(onSuccess) -> [ balance: " + entity.balance + " ]");
                }
                binding.balanceText.setText(entity.balance >= 0 ? String.format(Locale.getDefault(), "%,d", entity.balance) : "-");
            }
        });
        // Stays unclickable until the banner image succeeds in loadBannerImage.
        binding.bannerLayout.setClickable(false);

        try {
            loadBanner(BannerPlacement.MAIN);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        updateMenuBadges();
        // A popup or promotion still visible on return is closed, so neither survives leaving the
        // screen. Closing the popup also resets the preload flags.
        if (binding.ggulPopupLayout.getVisibility() == View.VISIBLE) {
            hideGgulPopup();
        }
        if (binding.promotionLayout.getVisibility() == View.VISIBLE) {
            hideBannerWidget();
        }
        if (AppLockUtil.isLocked(this)) {
            ToastUtil.make(this, R.string.warning_message_app_locked, Toast.LENGTH_LONG).show();
        }

        if (LogConfig.DEBUG) {
            Log.i(TAG, "=> onResume -> { isAppStop: " + isAppStopped + ", isPHWidgetEvent: " + isPointHomeEvent + " }");
        }

        // Widgets reload only when a widget open broadcast arrived since the last stop.
        if (isAppStopped) {
            if (isPointHomeEvent) {
                if (pointHomeClickWidget != null) {
                    pointHomeClickWidget.serviceReload();
                }

                if (pointHomeNaverWidget != null) {
                    pointHomeNaverWidget.serviceReload();
                }
            }

            isAppStopped = false;
        }

        super.onResume();
    }

    /**
     * Empty here. It is called in onResume right after bindBenefitView, so a subclass in this
     * package can add work at that point.
     */
    void onResumeHook() {
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Together with isPointHomeEvent being cleared, this lets onResume tell whether a widget
        // open event happened while the activity was stopped.
        isAppStopped = true;
        isPointHomeEvent = false;
    }

    /**
     * Sets every menu badge from its prefs flag. Runs on each resume and on the inventory and
     * notification refresh broadcasts.
     */
    void updateMenuBadges() {
        if (isFinishing()) {
            return;
        }

        // The drawer badge shows when any of the notice, accumulate, gift or app-info flags is
        // set.
        if (prefs.isNoticeNew() || prefs.isAccumulateNew() || prefs.isGiftNew() || prefs.isAppInfoNew()) {
            binding.drawerNewBadge.setVisibility(View.VISIBLE);
        } else {
            binding.drawerNewBadge.setVisibility(View.GONE);
        }

        binding.newEventBadge.setVisibility(prefs.isEventBadgeOn() ? View.VISIBLE : View.GONE);

        binding.accumulateLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.isAccumulateNew() ? R.drawable.main_badge_menu_new : 0, 0);
        binding.accumulateSubLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.isAccumulateNew() ? R.drawable.main_badge_menu_new : 0, 0);

        binding.useLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.useSubLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        binding.eventMenuLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.isEventMenuNew() ? R.drawable.main_badge_menu_new : 0, 0);
        binding.gameMenuLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.isGameMenuNew() ? R.drawable.main_badge_menu_new : 0, 0);

        binding.tombolaBadge.setVisibility(prefs.isTombolaNew() ? View.VISIBLE : View.GONE);
        binding.bbobgiBadge.setVisibility(prefs.isBbobgiNew() ? View.VISIBLE : View.GONE);
        binding.prizeMissionBadge.setVisibility(View.GONE);
        binding.rouletteBadge.setVisibility(prefs.isRouletteNew() ? View.VISIBLE : View.GONE);
        binding.lotteryBadge.setVisibility(prefs.isLotteryNew() ? View.VISIBLE : View.GONE);
        Log.d(LogConfig.LOG_TAG, "MainActivity --> getZenvitecLuckyBoxFirstVisit: " + prefs.getZenvitecLuckyBoxFirstVisit());
        Log.d(LogConfig.LOG_TAG, "MainActivity --> getZenvitecMissionPackFirstVisit: " + prefs.getZenvitecMissionPackFirstVisit());
        binding.luckyBoxBadge.setVisibility(prefs.getZenvitecLuckyBoxFirstVisit() ? View.VISIBLE : View.GONE);
        binding.missionPackBadge.setVisibility(prefs.getZenvitecMissionPackFirstVisit() ? View.VISIBLE : View.GONE);
        binding.benefitMenuLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        binding.noticeMenuLabel.setCompoundDrawablesWithIntrinsicBounds(0, 0, prefs.isNoticeNew() ? R.drawable.main_badge_menu_new : 0, 0);

        // 드로어 메뉴의 뱃지 상태 변경
        binding.drawerMenu.accumulateItem.setBadge(prefs.isAccumulateNew());
        binding.drawerMenu.giftItem.setBadge(prefs.isGiftNew());
        binding.drawerMenu.convenienceStoreItem.setBadge(false);
        binding.drawerMenu.bankTransferItem.setBadge(false);
        binding.drawerMenu.noticeItem.setBadge(prefs.isNoticeNew());
        binding.drawerMenu.appInfoItem.setBadge(prefs.isAppInfoNew());
    }

    /**
     * Maps the stored login type code to its icon. Any other code returns 0, which
     * setImageResource treats as no image.
     */
    private int getLoginTypeIcon() {
        switch (prefs.getLoginType()) {
            case 10001:
                return R.drawable.icon_login_sns_gl;
            case 10004:
                return R.drawable.icon_login_ko;
            case 10005:
                return R.drawable.icon_login_sns_nv;
            default:
                return 0;
        }
    }

    /**
     * Shows the stored nickname in two places, the login-type icon and the profile image. Without
     * an image URL the default profile image is used. Runs after the account is saved, in
     * initAfterPermission and on the profile refresh broadcast.
     */
    void updateProfile() {
        if (isFinishing()) {
            return;
        }

        String nickname = prefs.getNickname();
        String profileImageUrl = prefs.getProfileImageUrl();
        binding.nicknameText.setText(nickname);
        binding.drawerMenu.nicknameText.setText(nickname);
        binding.drawerMenu.loginTypeIcon.setImageResource(getLoginTypeIcon());
        if (!TextUtils.isEmpty(profileImageUrl)) {
            if (!isFinishing()) {
                ((RequestBuilder) requestManager.m(profileImageUrl).k(LogConfig.DefaultProfile.IMAGE)).D0(binding.drawerMenu.profileImage);
            }
        } else {
            binding.drawerMenu.profileImage.setImageResource(LogConfig.DefaultProfile.IMAGE);
        }
    }

    /**
     * The flag is cleared before the request, so a later resume does not fetch again, whatever the
     * result.
     */
    private void requestBjEvent() {
        checkBjEvent = false;

        MissionApi.fetchBjEvent(prefs.getUserId(), new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((BjEventResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                // On failure the tutorial opens when any of four tutorial flags is missing. The
                // mission tutorial flag is not part of this check.
                if (!prefs.isTutorialMainShown() || !prefs.isTutorialGgulShown() || !prefs.isTutorialBenefitShown() || !prefs.isTutorialMenuShown()) {
                    showTutorial();
                }
            }

            public void handle(BjEventResponse entity) {
                BjEventActivity.start(MainActivity.this, entity);
                // Hides the balance until the next resume restores and refreshes it.
                isBalanceShown = false;
            }
        });
    }

    /**
     * Turns on the lock-screen display setting on the server, then enables it locally. The first
     * time, it also fills the pot.
     */
    private void requestLockScreenGgul() {
        progressDialog.show();
        UserApi.updateSetting(prefs.getUserId(), "lockscreen_display", "true", new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handle((SettingResponse) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                if (!isFinishing()) {
                    progressDialog.dismiss();

                    if (failureEntity.responseInspect) {
                        ErrorHandler.handle(activity, failureEntity);
                    } else {
                        ErrorHandler.handleError(activity, failureEntity, false);
                    }
                }
            }

            public void handle(SettingResponse entity) {
                // The dialog is dismissed and the success toast is shown even when the activity is
                // finishing. Only the state changes are skipped.
                progressDialog.dismiss();
                if (!isFinishing()) {
                    // A snoozed lock screen is only re-activated. Prefs and pots are left as they
                    // are.
                    if (BuzzScreen.getInstance().isSnoozed()) {
                        BuzzScreen.getInstance().activate();
                    } else {
                        prefs.setLockScreenEnabled(true);
                        UserSyncUtil.refresh(MainActivity.this);
                        // 잠금화면 최초 활성화 시에만 꿀단지를 채워준다
                        if (!prefs.isLockScreenEventRewarded()) {
                            prefs.setLockScreenEventRewarded(true);
                            GgulPotManager.clear();
                            GgulPotManager.addPot(ggulPotViewModel, GgulPotEntity.createGGulPotFromTime(ggulPopupConfig.potFullCount));
                        } else {
                            ggulPotViewModel.refresh();
                            ToastUtil.make(MainActivity.this, R.string.main_ggul_active_lockscreen_event_ggul_already_received_message, Toast.LENGTH_SHORT).show();
                        }
                    }
                    bindBenefitView();
                }
                ToastUtil.make(MainActivity.this, R.string.main_ggul_active_lockscreen_success_toast_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Checks the daily limit first, then the pot count, then canCollectGgul. Only when all three
     * allow it do the animation and the request start. Example: limit 20 with 20 collected stops
     * at the first check, whatever the pot count.
     */
    void tryLockScreenGgul() {
        if (todayGulPot >= ggulPopupConfig.todayLimitCount) {
            ToastUtil.make(this, R.string.main_ggul_today_complete, Toast.LENGTH_LONG).show();
            return;
        }

        if (potCount > 0) {
            GgulPotEntity pot = GgulPotManager.getNextPot();
            if (pot != null) {
                // Taps made while a request is running, or within potAnimDelayMs after it, are
                // ignored.
                if (canCollectGgul) {
                    canCollectGgul = false;
                    playGgulAnimation();
                    collectGgul(pot);
                }
            }
        } else {
            // With no pots, the button is set to zero and a toast explains why.
            binding.ggulButton.setGGulCount(0);
            ToastUtil.make(this, R.string.lock_screen_ggul_pot_not_enough, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Places the popup spacer for adsMainPosition and shows the popup that already holds the
     * preloaded ad. Both preload flags are cleared, so the next cycle requests a new ad.
     */
    void showGgulPopup() {
        try {
            ViewGroup.LayoutParams layoutParams = binding.ggulPopupSpacer.getLayoutParams();
            layoutParams.height = getGgulPopupOffset();
            binding.ggulPopupSpacer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        isPopupIdle = false;
        new Handler().postDelayed(this::resetPotAnimLock, popupDelayMs);

        isAdLoading = false;
        isAdLoaded = false;

        binding.ggulPopupSpacer.setVisibility(View.VISIBLE);
        binding.ggulPopupLayout.setVisibility(View.VISIBLE);

        // Resets the stored collection count. Example: with adsViewCount 6, the sixth collection
        // after this one is the next popup candidate.
        prefs.setAdsViewCount(0);
    }

    /**
     * Positions 0 to 10 each map to their own dimension. Any other value uses the position 9
     * dimension, which is also the loadAdsConfig fallback.
     */
    int getGgulPopupOffset() {
        if (adsMainPosition == 0) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_0);
        } else if (adsMainPosition == 1) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_1);
        } else if (adsMainPosition == 2) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_2);
        } else if (adsMainPosition == 3) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_3);
        } else if (adsMainPosition == 4) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_4);
        } else if (adsMainPosition == 5) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_5);
        } else if (adsMainPosition == 6) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_6);
        } else if (adsMainPosition == 7) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_7);
        } else if (adsMainPosition == 8) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_8);
        } else if (adsMainPosition == 9) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_9);
        } else if (adsMainPosition == 10) {
            return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_10);
        }

        return getResources().getDimensionPixelOffset(R.dimen.main_ggul_ads_position_9);
    }

    void showTutorial() {
        // The mission popup is hidden so it does not sit behind the tutorial.
        binding.missionPopupLayout.setVisibility(View.GONE);

        TutorialActivity.start(this);
    }

    /**
     * Builds a separate feed configured to open on the mission pack page, instead of using
     * buzzAdFeed. It records today's visit and clears the badge at once.
     */
    public void openBuzzFeedMissionPack() {
        prefs.setZenvitecMissionPackVisitDay(DatetimeUtils.getCurrentDayOfYear());
        prefs.setZenvitecMissionPackFirstVisit(false);
        binding.missionPackBadge.setVisibility(View.GONE);

        FeedConfig feedConfig = new FeedConfig.Builder(LogConfig.Zenvitec.FEED_UNIT_ID).initialNavigationPage(FeedInitialNavigationPage.MISSION_PACK).build();
        BuzzAdFeed buzzAdFeed = (new BuzzAdFeed.Builder()).feedConfig(feedConfig).build();
        buzzAdFeed.show(this);
    }

    /**
     * Needs buzzAdFeed from onCreate, yet opens BuzzFeedActivity rather than the feed object. The
     * lucky box path records the visit day and clears its badge. The regular path clears the feed
     * first-visit flag.
     */
    public void openBuzzFeed(boolean isLuckyBox) {
        if (buzzAdFeed != null) {
            if (isLuckyBox) {
                prefs.setZenvitecLuckyBoxVisitDay(DatetimeUtils.getCurrentDayOfYear());
                prefs.setZenvitecLuckyBoxFirstVisit(false);
                binding.luckyBoxBadge.setVisibility(View.GONE);
            } else {
                prefs.setZenvitecFeedFirstVisit(false);
            }

            BuzzFeedActivity.start(this, isLuckyBox);
        }
    }

    /**
     * Completes today's attendance mission from the benefit button. It clears the stamp, stores
     * the completion date and refreshes the widgets.
     */
    void completeAttendance() {
        if (isFinishing()) {
            return;
        }
        progressDialog.show();

        String[] locationArray = LogConfig.MissionCodes.attendanceCodes();
        String locationCode = MissionCodeUtil.findCode(prefs.getUserId(), locationArray);
        if (!TextUtils.isEmpty(locationCode)) {
            MissionApi.completeMission(prefs.getUserId(), locationCode, attendanceCheckKey, attendanceCheckValue, new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handle((MissionActionResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity failureEntity) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();

                        if (failureEntity.responseInspect) {
                            ErrorHandler.handle(activity, failureEntity);
                        } else {
                            // Server code ZA7082 is handled like a success. The stamp and location
                            // are cleared and the completion date is recorded, but using device
                            // time, since the response carries no action time.
                            if ("ZA7082".equalsIgnoreCase(failureEntity.responseCode)) {
                                hideAttendanceView();

                                prefs.setAttendanceLocation("");

                                prefs.setAttendanceCompleteDate(new DateTime());

                                ToastUtil.make(context, R.string.main_attendance_complete, Toast.LENGTH_LONG).show();

                                // 위젯 새로고침
                                WidgetRefresher.refresh(getApplicationContext());
                            }
                        }
                    }
                }

                public void handle(MissionActionResponse entity) {
                    if (!isFinishing()) {
                        progressDialog.dismiss();
                        hideAttendanceView();

                        prefs.setAttendanceLocation("");
                        prefs.setAttendanceCompleteDate(entity.actionDateTime);

                        ToastUtil.make(context, R.string.main_attendance_complete, Toast.LENGTH_LONG).show();

                        // 위젯 새로고침
                        WidgetRefresher.refresh(getApplicationContext());
                    }
                }
            });
        } else {
            // With no attendance code for this user, the dialog closes and the stamp is cleared
            // without a request.
            progressDialog.dismiss();
            hideAttendanceView();
        }
    }

    /**
     * Callback for runReturnVisitMission from the mission button.
     */
    private void openMissionPage() {
        openActivity(MissionMainActivity.class, Transitions.PUSH);
    }

    /**
     * Run once runReturnVisitMission has finished its work; see that method for the cases where it
     * is skipped.
     */
    interface CompletionCallback {
        void onComplete();
    }

    /**
     * Handles the broadcasts registered in initAfterPermission. Each action updates its part of
     * the screen, and nothing runs once the activity is finishing.
     */
    private class MainReceiver extends BroadcastReceiver {
        private MainReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isFinishing()) {
                final String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    switch (action) {
                        case Intent.ACTION_DATE_CHANGED:
                            // A date change reruns both mission checks and refreshes the pots, so
                            // stamps and daily counts follow the new day.
                            checkServerNow();
                            checkDPlusMission();
                            ggulPotViewModel.refresh();
                            break;

                        case Intent.ACTION_TIME_TICK:
                            // The system sends TIME_TICK once a minute. The collect button's timer
                            // restarts from the time left for the current pot count.
                            binding.ggulButton.startProgress(1000, GgulTimerUtil.remainingMillis(MainActivity.this, potCount), null);
                            GgulTimerUtil.log(MainActivity.this, TAG, "MainReceiver( TIME-TICK )", ggulPotViewModel);
                            break;

                        case "zzal.action.app.update":
                            AppUpdateInfo appUpdateInfo = LogConfig.appUpdateInfo;

                            // The update popup opens only when update info exists and its type is
                            // not NONE.
                            if (appUpdateInfo != null && appUpdateInfo.getUpdateType() != AppUpdateInfo.UpdateType.NONE) {
                                Intent updateIntent = new Intent(MainActivity.this.context, PopupUpdateActivity.class);
                                updateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                openIntent(updateIntent, Transitions.ENTER);
                            }
                            break;

                        case "zzal.action.landing":
                            handleLandingIntent(intent);
                            break;

                        case "zzal.action.pointhome.click.ad.widget.open":
                            isPointHomeEvent = true;

                            if (prefs.isPointHomeClickAdVisible()) {
                                // The stored height is in dp and is converted with the screen
                                // density. Example: 100 dp at density 2.625 gives 262.5, truncated
                                // to 262 px.
                                float dp = getResources().getDisplayMetrics().density;
                                int px = (int) (prefs.getPointHomeClickAdHeight() * dp);

                                binding.pointHomeClickAdContainer.getLayoutParams().height = px;
                                binding.pointHomeClickAdContainer.setVisibility(View.VISIBLE);
                                binding.pointHomeClickAdDivider.setVisibility(View.VISIBLE);
                            } else {
                                binding.pointHomeClickAdContainer.setVisibility(View.GONE);
                                binding.pointHomeClickAdDivider.setVisibility(View.GONE);
                            }
                            break;

                        case "zzal.action.pointhome.click.ad.widget.close":
                            binding.pointHomeClickAdContainer.setVisibility(View.GONE);
                            binding.pointHomeClickAdDivider.setVisibility(View.GONE);
                            break;

                        case "zzal.action.pointhome.click.ad.widget.show.dialog":
                            binding.pointHomeClickAdContainer.setVisibility(View.VISIBLE);
                            binding.pointHomeClickAdDivider.setVisibility(View.VISIBLE);

                            // showType selects a toast or an alert for the point-home message. Any
                            // other value only shows the container.
                            if (PointHomeUtil.showType.equals("toast")) {
                                Toast.makeText(activity, PointHomeUtil.message, Toast.LENGTH_SHORT).show();
                            } else if (PointHomeUtil.showType.equals("alert")) {
                                DialogUtil.messageDialog(activity, PointHomeUtil.message).show();
                            }
                            break;

                        case "zzal.action.pointhome.navershopping.ad.widget.open":
                            isPointHomeEvent = true;

                            // As with the click-ad widget, a hidden preference hides the
                            // container, and a visible one sets its height from the stored dp
                            // value.
                            if (prefs.isPointHomeNaverAdVisible()) {
                                binding.pointHomeNaverContainer.setVisibility(View.VISIBLE);

                                float dp = getResources().getDisplayMetrics().density;
                                int px = (int) (prefs.getPointHomeNaverAdHeight() * dp);
                                binding.pointHomeNaverContainer.getLayoutParams().height = px;
                            } else {
                                binding.pointHomeNaverContainer.setVisibility(View.GONE);
                            }
                            break;

                        case "zzal.action.pointhome.navershopping.ad.widget.close":
                            binding.pointHomeNaverContainer.setVisibility(View.GONE);
                            break;

                        case "zzal.action.pointhome.navershopping.ad.widget.show.dialog":
                            binding.pointHomeNaverContainer.setVisibility(View.VISIBLE);

                            if (PointHomeUtil.showType.equals("toast")) {
                                Toast.makeText(activity, PointHomeUtil.message, Toast.LENGTH_SHORT).show();
                            } else if (PointHomeUtil.showType.equals("alert")) {
                                DialogUtil.messageDialog(activity, PointHomeUtil.message).show();
                            }
                            break;

                        case "zzal.action.profile.refresh":
                            updateProfile();
                            break;

                        // Both refresh actions only redraw the badges from prefs.
                        case "zzal.action.inventory.count.refresh":
                        case "zzal.action.notification.refresh":
                            updateMenuBadges();
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Type 1000 lands from a stored push message, and type 2000 from deep-link extras. Any other
     * type, including a missing one, does nothing. Called with the launching intent on the first
     * MissionActiveEvent and from the landing broadcast.
     */
    void handleLandingIntent(Intent intent) {
        if (isFinishing()) {
            return;
        }

        int landingType = IntentUtils.getIntExtra(intent, "zzal.landing.type", 0);

        switch (landingType) {
            case 1000:
                long pushId = IntentUtils.getLongExtra(intent, "zzal.push.message.id", 0L);
                String pushAccumulateDate = IntentUtils.getStringExtra(intent, "zzal.push.accumulate.date", "");
                // Only a positive push id is looked up in PushMessageRepo.
                if (pushId > 0) {
                    PushMessageEntity pushMessage = PushMessageRepo.findById(pushId);

                    if (!TextUtils.isEmpty(pushMessage.getLandingType())) {
                        String landingType2 = pushMessage.getLandingType();
                        String landingValue = pushMessage.getLandingValue();

                        if (!TextUtils.isEmpty(landingType2)) {
                            // Landing type 102601 receives the push's accumulate date instead of
                            // the message's landing value. All other types pass the landing value.
                            if (landingType2.equals("102601")) {
                                LandingNavigator.navigate(activity, landingType2, pushAccumulateDate);
                            } else {
                                LandingNavigator.navigate(activity, landingType2, landingValue);
                            }
                        }
                    }
                }
                break;

            case 2000:
                String appLandingType = IntentUtils.getStringExtra(intent, "zzal.deep.link.type", "");
                String appLandingValue = IntentUtils.getStringExtra(intent, "zzal.deep.link.value", "");

                // A deep link without a type is ignored, while an empty value is passed on as is.
                if (!TextUtils.isEmpty(appLandingType)) {
                    LandingNavigator.navigate(activity, appLandingType, appLandingValue);
                }
                break;
        }
    }
}
