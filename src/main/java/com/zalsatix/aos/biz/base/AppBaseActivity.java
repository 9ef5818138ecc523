/*
 * Base for the app's screens: onCreate records the concrete class's simple name in currentScreen,
 * and most later decisions branch on that name, including badge clearing, the update popup,
 * back-key handling, ads and the close broadcast. onCreate also sets up preferences, a loading
 * dialog, an image loader, window insets and a finish-broadcast receiver. On list screens it may
 * request an interstitial, chosen by a remote percentage. The first finish() on such a screen
 * shows that ad instead of closing, and the ad's close callback calls finish() again to leave. A
 * bottom banner is requested on resume when the layout has a banner container, retried once on
 * failure, and paused and destroyed with the lifecycle.
 */
package com.zalsatix.aos.biz.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.domain.VersionInfo;
import com.zalsatix.aos.biz.entity.network.response.account.VersionCheckResponse;
import com.zalsatix.aos.ui.common.InBrowserSocialActivity;
import com.zalsatix.aos.ui.common.PopupBirthDateActivity;
import com.zalsatix.aos.ui.common.PopupLandingNullActivity;
import com.zalsatix.aos.ui.common.PopupMarriageActivity;
import com.zalsatix.aos.ui.common.PopupNicknameActivity;
import com.zalsatix.aos.ui.common.PopupResidenceActivity;
import com.zalsatix.aos.ui.common.PopupUpdateActivity;
import com.zalsatix.aos.ui.common.TermDetailActivity;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.config.ConfigUserWithdrawalActivity;
import com.zalsatix.aos.ui.exit.ExitActivity;
import com.zalsatix.aos.ui.gift.ZzalUseGiftActivity;
import com.zalsatix.aos.ui.history.ZZALHistoryActivity;
import com.zalsatix.aos.ui.intro.IntroMainActivity;
import com.zalsatix.aos.ui.inventory.InventoryMainActivity;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.aos.ui.join.JoinCompleteActivity;
import com.zalsatix.aos.ui.join.JoinGuideActivity;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.aos.ui.lockscreen.buzz.BuzzNewLockScreenActivity;
import com.zalsatix.aos.ui.login.LoginActivity;
import com.zalsatix.aos.ui.login.LoginPhoneVerificationActivity;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.aos.ui.lucktoday.LuckOfTodayActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.aos.ui.mission.MissionLandingActivity;
import com.zalsatix.aos.ui.mission.MissionMainActivity;
import com.zalsatix.aos.ui.notice.NoticeDetailActivity;
import com.zalsatix.aos.ui.notice.NoticeListActivity;
import com.zalsatix.aos.ui.notify.NotifyMainActivity;
import com.zalsatix.aos.ui.offerwall.ProductListActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.Random;

import app.api.AccountApi;
import app.core.LandingUtil;
import app.core.PopupManager;
import app.core.RemoteConfigLoader;
import paging.LoadingDialog;
import paging.MessageDialog;
import prefs.AppPreferences;

public abstract class AppBaseActivity extends AppCompatActivity {

    /**
     * Intent extra key that onCreate reads into subType; built from this class's simple name plus
     * a suffix. openZzalPlus sends 2 under it.
     */
    public static final String EXTRA_SUB_TYPE = AppBaseActivity.class.getSimpleName() + ".extra:sub_type";
    //유입 경로
    public static String launchSource = "";
    protected LoadingDialog dialogHelper;
    protected Activity activity;
    protected Context appContext;
    protected AppPreferences settings;
    protected RequestManager imageLoader;
    /**
     * Empty until onCreate sets it to the runtime class's simple name; the screen checks compare
     * it with each screen's TAG constant, while onBackPressed compares it with getSimpleName().
     */
    protected String currentScreen = "";
    /**
     * Set to true in onPause; protected so subclasses can read it.
     */
    protected boolean paused = false;
    /**
     * Registered in onCreate with closeFilter and unregistered in onDestroy, so every live screen
     * built on this class hears the finish action.
     */
    protected final CloseBroadCast closeReceiver = new CloseBroadCast();
    protected final IntentFilter closeFilter = new IntentFilter("zzal.action.activity.finish");
    /**
     * Stays 0 when the launching intent carries no EXTRA_SUB_TYPE.
     */
    protected int subType = 0;

    /**
     * True only after the banner listener's onLoaded; resumeBannerAd requests again while it is
     * false.
     */
    private boolean bannerLoaded = false;

    /**
     * Created lazily by requestBannerAd, at most once per activity; stays null when the layout has
     * no banner container, so each resume repeats the lookup.
     */
    private BannerAdLoader bannerLoader = null;

    /**
     * Exists only on list screens that won the random draw in onCreate; onClosed clears it.
     */
    private InterstitialAdLoader interstitialLoader;
    /**
     * Set only when an interstitial has loaded, so finish() can show an ad only after a successful
     * load.
     */
    private InterstitialAdLoader.InterstitialExecutor interstitialExecutor;

    /**
     * Limits finish() to showing the interstitial at most once; the close broadcast also sets it
     * so a broadcast-driven close skips the ad.
     */
    private boolean interstitialShown = false;

    /**
     * Allows one automatic retry per request cycle: cleared before each fresh request, set by the
     * first failure's retry and by a successful load.
     */
    private boolean bannerRetried = false;

    /**
     * Case-insensitive match on the screens that get interstitials; it decides both whether
     * onCreate loads one and whether finish() shows it.
     */
    private boolean isListScreen() {
        return currentScreen.equalsIgnoreCase(ProductListActivity.TAG) ||
                currentScreen.equalsIgnoreCase(ZZALHistoryActivity.TAG) ||
                currentScreen.equalsIgnoreCase(InventoryMainActivity.TAG) ||
                currentScreen.equalsIgnoreCase(MissionMainActivity.TAG) ||
                currentScreen.equalsIgnoreCase(SponsorMainActivity.TAG) ||
                currentScreen.equalsIgnoreCase(LuckOfTodayActivity.TAG);
    }

    /**
     * Clears the "new" badge of the screen being opened; either notice screen clears the notice
     * badge, and the sponsor screen also resets its alert flag and count to 0. onCreate skips this
     * on the logout screen.
     */
    private void applyScreenSettings() {
        if (currentScreen.equals(NoticeListActivity.TAG) || currentScreen.equals(NoticeDetailActivity.TAG)) {
            settings.setNoticeBadge(false);
        } else if (currentScreen.equals(ProductListActivity.TAG)) {
            settings.setProductListBadge(false);
        } else if (currentScreen.equals(ConfigAppInfoActivity.TAG)) {
            settings.setAppInfoBadge(false);
        } else if (currentScreen.equals(NotifyMainActivity.TAG)) {
            settings.setNotifyBadge(false);
        } else if (currentScreen.equals(ZzalUseGiftActivity.TAG)) {
            settings.setUseGiftBadge(false);
        } else if (currentScreen.equals(InventoryMainActivity.TAG)) {
            settings.setInventoryBadge(false);
        } else if (currentScreen.equals(MissionMainActivity.TAG)) {
            settings.setMissionBadge(false);
        } else if (currentScreen.equals(SponsorMainActivity.TAG)) {
            settings.setSponsorBadge(false);
            settings.setSponsorAlert(false);
            settings.setSponsorCount(0);
        } else if (currentScreen.equals(InBrowserSocialActivity.TAG)) {
            settings.setSocialBadge(false);
        }
    }

    /**
     * Reads AppConfig.sharedConfig, which fetchVersionInfo fills asynchronously; while no response
     * has arrived it is null and nothing is shown. Screens built after the response use the stored
     * info.
     */
    private void showUpdatePopup() {
        if (isNotPopupScreen() && AppConfig.sharedConfig != null) {
            switch (AppConfig.sharedConfig.getUpdateType()) {
                // A forced update opens the popup every time a qualifying screen is created.
                case FORCE: {
                    Intent intent = new Intent(this, PopupUpdateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    break;
                }
                case OPTIONAL:
                    // An optional update opens the popup only when checkOptionalPopup accepts the
                    // last stored popup value.
                    if (AppConfig.sharedConfig.checkOptionalPopup(settings.getLastOptionalPopup())) {
                        Intent intent = new Intent(this, PopupUpdateActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Excludes popups, join, login, logout, intro, landing, exit, withdrawal and lock screens.
     * Because the update popup's own screen is on this list, opening it does not trigger another
     * popup.
     */
    private boolean isNotPopupScreen() {
        return !currentScreen.equals(PopupBirthDateActivity.TAG) &&
                !currentScreen.equals(PopupMarriageActivity.TAG) &&
                !currentScreen.equals(PopupNicknameActivity.TAG) &&
                !currentScreen.equals(PopupResidenceActivity.TAG) &&
                !currentScreen.equals(TermDetailActivity.TAG) &&
                !currentScreen.equals(PopupUpdateActivity.TAG) &&
                !currentScreen.equals(PopupLandingNullActivity.TAG) &&
                !currentScreen.equals(ConfigUserWithdrawalActivity.TAG) &&
                !currentScreen.equals(ExitActivity.TAG) &&
                !currentScreen.equals(IntroMainActivity.TAG) &&
                !currentScreen.equals(JoinGuideActivity.TAG) &&
                !currentScreen.equals(JoinActivity.TAG) &&
                !currentScreen.equals(JoinCompleteActivity.TAG) &&
                !currentScreen.equals(LandingActivity.TAG) &&
                !currentScreen.equals(BuzzNewLockScreenActivity.TAG) &&
                !currentScreen.equals(LoginActivity.TAG) &&
                !currentScreen.equals(LogoutActivity.TAG) &&
                !currentScreen.equals(LoginPhoneVerificationActivity.TAG) &&
                !currentScreen.equals(MissionLandingActivity.TAG);
    }


    /**
     * Target of the delayed post in finishWithDelay; goes through the overridden finish().
     */
    private void finishNow() {
        finish();
    }

    /**
     * Cancel handler of the exit-confirm dialog: closes the dialog and nothing else.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Confirm handler: dismisses the dialog first, then asks the application object to finish all
     * activities, passing this screen.
     */
    private void confirmExit(DialogInterface dialog, int which) {
        dialog.dismiss();
        ((AppApplication) getApplication()).finishAllActivities(this);
    }

    /**
     * Click handler for the banner container: opens the in-browser screen with a fixed parameter
     * and sub type 2, which that screen's onCreate reads into its subType and passes to
     * LandingUtil.
     */
    private void openZzalPlus(View view) {
        Intent intent = new Intent(appContext, InBrowserSocialActivity.class);
        intent.putExtra("intent.param", "zzal_plus"); // 짤플러스
        intent.putExtra(EXTRA_SUB_TYPE, 2);
        startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
    }

    /**
     * The first resume makes the full request. Later resumes forward onResume to the loader and
     * request again only while no banner has loaded, resetting the retry flag so that request also
     * gets one retry.
     */
    private void resumeBannerAd() {
        BannerAdLoader loader = bannerLoader;
        if (loader == null) {
            requestBannerAd();
        } else {
            loader.onResume();
            // 배너가 로드되지 않은 상태일 때만 다시 요청
            if (!bannerLoaded) {
                bannerRetried = false;
                bannerLoader.requestAd();
            }        }
    }


    /**
     * Screens whose layout lacks the banner container return here and never get a banner or a
     * loader.
     */
    private void requestBannerAd() {
        if (AppConfig.loggable) {
            Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> requestSSPLinearAds()");
        }

        RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.igwa_bottom_banner);
        if (bannerLayout == null) {
            return;
        }

        // The whole container is clickable, so a tap on the placeholder image also opens the
        // in-browser screen.
        bannerLayout.setOnClickListener(AppBaseActivity.this::openZzalPlus);

        if (bannerLoader == null) {
            // The loader is built once and kept; its listener toggles bannerLoaded and swaps the
            // container's contents.
            bannerLoader = new BannerAdLoader(this, getString(R.string.app_base_banner_300_50), BannerAdSize.W320XH50, new BannerAdLoader.BannerListener() {
                @Override
                public void onFailed(AdError adError) {
                    bannerLoaded = false;
                    // The first failure after a fresh request triggers one more request; a second
                    // failure only logs and keeps the placeholder. An exception from the retry is
                    // caught so the callback still sets the placeholder.
                    if (AppBaseActivity.this.bannerLoader != null && !bannerRetried) {
                        bannerRetried = true;
                        try {
                            AppBaseActivity.this.bannerLoader.requestAd();
                        } catch (Exception e) {
                            if (AppConfig.loggable) {
                                Log.e("ZZAL#ADS", AppBaseActivity.this.currentScreen + "@BaseActivity -> bottom-linear-banner -> onFailed -> ReLoad Exception:" + e.getMessage());
                            }
                        }
                    }
                    if (AppConfig.loggable) {
                        Log.e("ZZAL#ADS", currentScreen + "@BaseActivity -> bottom-linear-banner -> onFailed: " + adError.getErrorCode() + "(" + adError.getErrorMessage() + ")");
                    }
                    // The placeholder is set on every failure, including one that starts a retry,
                    // so the area is never left blank while waiting.
                    bannerLayout.setBackgroundResource(R.drawable.image_bottom_banner_320x50_default);
                }

                @Override
                public void onLoaded(View view, BannerAdSize bannerAdSize) {
                    if (AppConfig.loggable) {
                        Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> bottom-linear-banner -> OnBannerAdReceiveSuccess");
                    }
                    // Marking the cycle as retried means a later failure from this loader shows
                    // the placeholder without another request.
                    bannerLoaded = true;
                    AppBaseActivity.this.bannerRetried = true;
                    // Removes the placeholder and replaces any previous ad view with the new one.
                    bannerLayout.setBackgroundResource(0);
                    bannerLayout.removeAllViews();
                    bannerLayout.addView(view);
                }

                @Override
                public void onClicked() {
                }
            });
            // Reset before the first request so its failure gets the one retry.
            bannerRetried = false;
            bannerLoader.requestAd();
        }
    }

    /**
     * 콘텐츠 뷰에 시스템 인셋만큼 상하 여백을 준다.
     */
    private void setupWindowInsets() {
        // Requests dark status-bar icons for the light bar.
        WindowCompat.getInsetsController(getWindow(), findViewById(android.R.id.content)).setAppearanceLightStatusBars(true);
        // Pads the root content view by the system bar insets so layouts are not drawn under the
        // status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                if (AppConfig.loggable) {
                    Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onApplyWindowInsets()");
                }
                Insets systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Padding is reset only when the bottom inset differs from the current bottom
                // padding. For example, padding 0 and a 48 px navigation bar give padding (0, top
                // inset, 0, 48). Any left or right padding is set to 0.
                int diffSize = v.getPaddingBottom();
                if (diffSize != systemInsets.bottom) {
                    // 네비게이션바 사이즈가 변경되었을 때만 여백 값을 설정합니다.
                    v.setPadding(0, systemInsets.top, 0, systemInsets.bottom);
                }
                // Returns the insets unconsumed so child views still receive them.
                return insets;
            }
        });
    }

    /**
     * The Pair holds enter and exit animation resource ids, cast to Integer; they are applied
     * right after startActivity so they govern this transition.
     */
    public void startActivityWithTransition(Intent intent, Pair animation) {
        startActivity(intent);
        overridePendingTransition((Integer) animation.first, (Integer) animation.second);
    }

    /**
     * Same as startActivityWithTransition, but builds an explicit intent without extras.
     */
    public void startClassWithTransition(Class nextActivity, Pair animation) {
        Intent intent = new Intent(this, nextActivity);
        startActivity(intent);
        overridePendingTransition((Integer) animation.first, (Integer) animation.second);
    }

    /**
     * Result-returning variant; the request code comes back through onActivityResult.
     */
    public void startActivityForResultWithTransition(Intent intent, int requestCode, Pair animation) {
        startActivityForResult(intent, requestCode);
        overridePendingTransition((Integer) animation.first, (Integer) animation.second);
    }

    /**
     * Builds an explicit intent and delegates, so the animation is applied in one place.
     */
    public void startClassForResultWithTransition(Class nextActivity, int requestCode, Pair animation) {
        Intent intent = new Intent(this, nextActivity);
        startActivityForResultWithTransition(intent, requestCode, animation);
    }

    /**
     * finish() here is this class's override, so on a list screen with a loaded interstitial the
     * ad shows before the screen closes.
     */
    public void startActivityAndFinish(Intent intent, Pair animation) {
        startActivityWithTransition(intent, animation);
        finish();
    }

    /**
     * Same as startActivityAndFinish with a freshly built intent; the same interstitial rule
     * applies.
     */
    public void startClassAndFinish(Class nextActivity, Pair animation) {
        startActivityWithTransition(new Intent(this, nextActivity), animation);
        finish();
    }

    /**
     * Shows the popups PopupManager holds for this screen; onCreate calls it for every screen
     * except MainNewActivity.
     */
    protected void initAnalytics() {
        PopupManager.showPopupsFor(this);
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a thread with one,
     * normally the main thread; finish follows 10 ms later.
     */
    public void finishWithDelay() {
        new Handler().postDelayed(AppBaseActivity.this::finishNow, 10);
    }

    /**
     * Finishes this screen when the finish action is broadcast; login and logout screens stay
     * open.
     */
    protected class CloseBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores the broadcast if this screen is already closing.
            if (AppBaseActivity.this.isFinishing()) {
                return;
            }

            if (!currentScreen.equals(LoginActivity.TAG) && !currentScreen.equals(LogoutActivity.TAG)) {
                // Marked as shown so finish() closes directly instead of showing an interstitial.
                interstitialShown = true;
                finish();
            }
        }
    }

    /**
     * Default is no animation; subclasses override it to supply the exit animation finish()
     * applies, and null skips the override.
     */
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }


    @Override
    public void finish() {
        // Repeated calls after finishing has started do nothing.
        if (isFinishing()) {
            return;
        }

        // On a list screen with a loaded, unshown interstitial, the first call shows the ad and
        // returns without finishing. The ad's onClosed clears the loader fields and calls finish()
        // again, which then takes the else branch. If no ad loaded, the executor stays null and
        // the screen closes at once.
        if (isListScreen() && interstitialLoader != null && interstitialExecutor != null && !interstitialShown) {
            interstitialShown = true;
            interstitialExecutor.show();
        } else {
            if (getExitTransition() != null) {
                overridePendingTransition((Integer) getExitTransition().first, (Integer) getExitTransition().second);
            }

            // Drops PopupManager's queued popups before this screen finishes.
            PopupManager.clear();

            if (AppConfig.loggable) {
                Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> finish()");
            }
            super.finish();
        }
    }

    /**
     * Tags the log with the runtime class name; activity is set in onCreate, so this needs
     * onCreate to have run.
     */
    public void logError(String msg) {
        if (AppConfig.loggable) {
            Log.e(activity.getClass().getSimpleName(), msg);
        }
    }

    public void logInfo(String msg) {
        if (AppConfig.loggable) {
            Log.i(activity.getClass().getSimpleName(), msg);
        }
    }

    /**
     * On join and login screens, back asks before finishing the whole app. On the intro screen,
     * back does nothing. Other screens get the default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (currentScreen.equals(JoinGuideActivity.class.getSimpleName()) || currentScreen.equals(JoinActivity.class.getSimpleName()) || currentScreen.equals(LoginActivity.class.getSimpleName()) || currentScreen.equals(LoginPhoneVerificationActivity.class.getSimpleName())) {
            // Skips showing a dialog over a screen that is already closing.
            if (!activity.isFinishing()) {
                MessageDialog dialog = new MessageDialog(this);
                // Not cancelable, so only the two buttons can close the dialog.
                dialog.setCancelable(false);
                dialog.setMessageRes(R.string.warning_alert_app_finish);
                dialog.setNegativeButton(R.string.alert_button_cancel, AppBaseActivity::dismissDialog);
                dialog.setPositiveButton(R.string.alert_button_confirm, AppBaseActivity.this::confirmExit);
                dialog.show();
            }
        } else if (!currentScreen.equals(IntroMainActivity.class.getSimpleName())) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onCreate()");
        }

        activity = this;
        appContext = getApplicationContext();
        // Must be set before any step below, since they all branch on the screen name.
        currentScreen = getClass().getSimpleName();




        settings = AppPreferences.getInstance(getApplicationContext());

        dialogHelper = LoadingDialog.newInstance(this, false);
        imageLoader = Glide.with(getApplicationContext());

        // The logout screen skips the update popup, badge clearing and version fetch.
        if (!currentScreen.equals(LogoutActivity.TAG)) {
            // 팝업 관련 처리
            showUpdatePopup();
            // 설정값 처리
            applyScreenSettings();
            // 버전 정보 받아오기
            fetchVersionInfo();
        }

        // 시스템 인셋 여백 처리
        setupWindowInsets();

        // From API 33 on, registration must state exportedness; the receiver is not exported to
        // other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(closeReceiver, closeFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(closeReceiver, closeFilter);
        }

        if (isListScreen()) {
            int interstitialAdRatio = RemoteConfigLoader.getInAppAdsConfig().interstitialAdRatio;
            // nextInt(100) + 1 ranges over 1 to 100, so a ratio of 30 requests an ad on about 30%
            // of openings. A ratio of 0 never requests one, and 100 or more always does.
            if (new Random().nextInt(100) + 1 <= interstitialAdRatio) {
                interstitialLoader = new InterstitialAdLoader(activity, getString(R.string.app_base_interstitial), new InterstitialAdLoader.InterstitialListener() {

                    @Override
                    public void onClicked() {
                        if (AppConfig.loggable) {
                            Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> interstitialAdLoader -> InterstitialAdListener -> onClicked");
                        }
                    }

                    @Override
                    public void onClosed(boolean b) {
                        if (AppConfig.loggable) {
                            Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> interstitialAdLoader -> InterstitialAdListener -> onClosed");
                        }
                        // Clears the ad references so the following finish() call closes the
                        // screen instead of showing the ad again.
                        if (!AppBaseActivity.this.activity.isFinishing() && !AppBaseActivity.this.activity.isDestroyed()) {
                            interstitialLoader = null;
                            interstitialExecutor = null;
                            AppBaseActivity.this.activity.finish();
                        }
                    }

                    @Override
                    public void onFailed(AdError adError) {
                        if (AppConfig.loggable) {
                            Log.e("ZZAL#ADS", currentScreen + "@BaseActivity -> interstitialAdLoader -> InterstitialAdListener -> onFailed -> adError: " + adError.getErrorCode() + " " + adError.getErrorMessage());
                        }
                    }

                    @Override
                    public void onLoaded(InterstitialAdLoader.InterstitialExecutor interstitialExecutor, InterstitialAdType interstitialAdType) {
                        // Storing the executor is what lets finish() show the ad.
                        AppBaseActivity.this.interstitialExecutor = interstitialExecutor;
                        if (AppConfig.loggable) {
                            Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> interstitialAdLoader -> InterstitialAdListener -> onLoaded");
                        }
                    }

                    @Override
                    public void onOpened() {
                        if (AppConfig.loggable) {
                            Log.d("ZZAL#ADS", currentScreen + "@BaseActivity -> interstitialAdLoader -> InterstitialAdListener -> onOpened");
                        }
                    }
                });
                interstitialLoader.requestAd();
            }
        }

        // Read after the ad setup; openZzalPlus sets it to 2 for the in-browser screen.
        subType = getIntent().getIntExtra(EXTRA_SUB_TYPE, 0);

        // launchSource is static, so each newly created screen overwrites the value for the whole
        // app.
        launchSource = LandingUtil.getLandingCode(this, subType);
        // MainNewActivity is excluded from the popup call made here.
        if (!(activity instanceof MainNewActivity)) {
            initAnalytics();
        }

    }

    /**
     * One try block covers all cleanup, so the first exception ends the remaining steps and is
     * logged. super.onDestroy runs either way.
     */
    @Override
    protected void onDestroy() {
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onDestroy()");
        }
        try {
            unregisterReceiver(closeReceiver);
            if (bannerLoader != null) {
                bannerLoader.onDestroy();
            }
            // Cleared before the loader is destroyed so finish() can no longer show the ad.
            interstitialExecutor = null;
            if (interstitialLoader != null) {
                interstitialLoader.onDestroy();
            }
        } catch (Exception e) {
            if (AppConfig.loggable) {
                Log.e("ZZAL#ADS", currentScreen + "@BaseActivity -> onDestroy -> Exception: " + e.getMessage());
            }
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onDetachedFromWindow()");
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onPause() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onPause()");
        }
        paused = true;
        // Pauses the banner loader, if one exists, along with the screen.
        if (bannerLoader != null) {
            bannerLoader.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onPostCreate()");
        }
    }

    /**
     * The banner is resumed or first requested before super.onResume.
     */
    @Override
    protected void onResume() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onResume()");
        }
        resumeBannerAd();
        super.onResume();

    }

    @Override
    protected void onStart() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onStart()");
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, currentScreen + "@BaseActivity -> onStop()");
        }
        super.onStop();
    }

    /**
     * 버전 정보를 받아 업데이트 팝업 출력을 준비한다.
     * 해당사항이 없으면 요청하지 않음
     */
    protected void fetchVersionInfo() {
        // The mission landing screen makes no version request.
        if (currentScreen.equals(MissionLandingActivity.TAG)) {
            return;
        }

        // Asynchronous; a failure is ignored, so sharedConfig keeps whatever earlier value it had.
        AccountApi.fetchVersion(new ConveyResponse() {
            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleVersion((VersionCheckResponse) response);
            }

            @Override
            public void onFailure(ConveyFailureEntity failed) {
                // do nothing
            }

            public void handleVersion(VersionCheckResponse resp) {
                VersionInfo info = new VersionInfo(resp);
                // Stored globally; showUpdatePopup reads it on screens created later.
                AppConfig.sharedConfig = info;

                // The app-info badge is on exactly when the response reports a newer version.
                settings.setAppInfoBadge(info.checkIsNewVersion());
            }
        });
    }

    /**
     * 50초 동안 설정값을 끄고, 시간이 지나면 다시 켠다.
     */
    public void suspendTemporarily() {
        // Turns the lock-screen setting off immediately.
        settings.setLockScreenEnabled(false);
        // Runs 50,000 ms with empty 1,000 ms ticks; the timer is not kept in a field, so it runs
        // to completion and onFinish turns the setting back on.
        new CountDownTimer(50000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                settings.setLockScreenEnabled(true);
            }
        }.start();
    }

}
