/*
 * Runs the app's main screen: a full-screen PointHome widget with a side drawer menu, plus the
 * startup chain for the signed-in user. onCreate calls checkLoginState, which either routes to
 * LogoutActivity or calls fetchAccountInfo. Its success calls requestPermissionsAndStart, and once
 * every required permission is held, registerMainReceivers does the remaining startup and
 * registers MainReceiver. The landing value from the launch or new intent is carried through
 * OpenPointHomeCallback and OpenPointHomeListener back into handleLandingValue once the widget has
 * opened. MainReceiver turns in-app broadcasts from the widget into drawer, feed, game, update and
 * badge actions on this activity.
 */
package com.zalsatix.aos.ui.main;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.builder.DashboardStateListener;
import com.zenrovel.pointhome.builder.PointHomeWidget;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.welrilio.sap.launcher.Sap_act_main_launcher;
import com.welrilio.sap.utils.Sap_Func;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;
import com.zalsatix.aos.biz.entity.domain.VersionInfo;
import com.zalsatix.aos.biz.entity.network.response.account.UserInfoResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalPlaystoreResponse;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.ui.common.InBrowserSocialActivity;
import com.zalsatix.aos.ui.common.PopupUpdateActivity;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.config.ConfigLockScreenActivity;
import com.zalsatix.aos.ui.config.ConfigNotibarScreenActivity;
import com.zalsatix.aos.ui.config.ConfigUserActivity;
import com.zalsatix.aos.ui.game.gameportal.ZZalGamePortalActivity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;
import com.zalsatix.aos.ui.lockscreen.zzal.ZZALLockScreenActivity;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.aos.ui.offerwall.ProductExternalActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.AccountApi;
import app.api.AdvertisingApi;
import app.api.AnalyticsLogger;
import app.ui.binding.MainNewBinding;
import app.core.AdIdHelper;
import app.core.ZenvitecSdkManager;
import app.core.DeviceRegistration;
import app.core.DialogHelper;
import app.core.LandingUtil;
import app.core.LockScreenManager;
import app.core.MissionHelper;
import app.core.NotificationUtil;
import app.core.OfferwallLauncher;
import app.core.PermissionUtils;
import app.core.PointHomeUtil;
import app.core.UserDataWriter;
import app.database.NotifyStore;
import app.error.ErrorHelper;
import prefs.AppPreferences;
import task.BackgroundTask;
import paging.CustomToast;

/**
 * Uses settings, activity, appContext and dialogHelper from its base classes, and is the single
 * click listener for every view wired in bindClickListeners.
 */
public class MainNewActivity extends AppBaseBannerActivity implements View.OnClickListener {
    public static final String TAG = "MainNewActivity";
    /**
     * Set in onCreate before anything touches a view; onClick, onBackPressed, the refresh methods
     * and MainReceiver all read views through it.
     */
    private MainNewBinding binding;
    /**
     * Package-private so OpenPointHomeCallback can store the built widget here; it stays null
     * until the first build completes, and onBackPressed hands whatever it holds to
     * stopWidgetService.
     */
    PointHomeWidget pointHomeWidget;
    final int drawerGravity = Gravity.START;

    /**
     * One instance is registered in registerMainReceivers and unregistered in onDestroy.
     */
    final MainReceiver mainReceiver = new MainReceiver();
    /**
     * Debounce flag: onClick sets it and returns early while it is true, and clickUnlocker clears
     * it 500 ms later.
     */
    boolean clickLocked = false;
    /**
     * Created with no looper argument, so it binds to the thread that constructs the activity,
     * which is the main thread; the unlock therefore runs on the same thread that reads the flag.
     */
    final Handler clickHandler = new Handler();
    // releases the click lock set in onClick
    final Runnable clickUnlocker = () -> clickLocked = false;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set true by the ad-widget-open broadcast and reset to false in onStop.
     */
    private boolean adWidgetOpened = false;
    /**
     * Guards the main landing broadcast: while false, each broadcast schedules
     * scheduleLandingRetry; that method sets it true, and onDestroy resets it.
     */
    private boolean landingHandled = false;
    /**
     * Filled only from the "intent.main.landing" extra in onNewIntent; loadBenefitFeed acts on it
     * only when it equals "104400" and then empties it.
     */
    String innerLandingValue = "";

    /**
     * Landing value handed to openPointHome: from the launch intent's deep link type in onCreate,
     * or from the "intent.notibar.landing" extra in onNewIntent.
     */
    String notibarLandingValue = "";

    public MainNewActivity() {
    }

    /**
     * Reached from OpenPointHomeListener.onOpened with the value the widget was built for, so it
     * runs only after the widget is showing. "100201" opens the PointHome dashboard with the
     * OFFERWALL service key and "103600" starts the game portal; any other value, including an
     * empty one, does nothing. The dashboard listener only logs.
     */
    final void handleLandingValue(String landingValue) {
        if (landingValue.equals("100201")) {
            PointHomeUtil.startDashboard(this, settings.getUserId(), PointHomeUtil.ServiceKey.OFFERWALL, new DashboardStateListener() {
                @Override public void dashboardClose(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardClose");
                    }
                }
                @Override public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardOpen");
                    }
                }
                @Override public void openFail(PointHomeError pointHomeError) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> openFail { errorCode: " + pointHomeError.getErrorCode() + ", errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getErrorMessage() + " }");
                    }
                }
            });
        } else if (landingValue.equals("103600")) {
            ZZalGamePortalActivity.start(this);
        }
    }

    /**
     * The guide is reached from the mission guide text and from the lockscreen broadcast. If the
     * lock screen preference is on and BuzzScreen is activated and not snoozed, it prompts
     * directly. Otherwise it shows a two-button dialog whose positive button runs
     * activateLockScreen and whose negative button does nothing.
     */
    private void showLockScreenGuide() {
        if (AppPreferences.getInstance(activity).isLockScreenEnabled()
                && BuzzScreen.getInstance().isActivated()
                && !BuzzScreen.getInstance().isSnoozed()) {
            LockScreenManager.promptLockScreen(activity);
        } else {
            DialogHelper.createTwoButtonDialog(this, R.string.main_golden_ticket_lockscreen_alert_message, R.string.alert_button_turn_on_lockscreen,
                    R.string.alert_button_close, new DialogHelper.ChoiceCallback() {
                @Override public void onNegative() {}

                @Override public void onPositive() {
                    activateLockScreen();
                }
            }).show();
        }
    }

    /**
     * Each call asks for a new widget build inside the full-screen container. The result arrives
     * later through OpenPointHomeCallback, which carries landingValue forward so the landing is
     * handled only after the widget opens.
     */
    private void openPointHome(String landingValue) {
        PointHomeUtil.createWidget(this, binding.pointHomeFullScreen, settings.getUserId(), new OpenPointHomeCallback(this, landingValue));
    }

    /**
     * Shows the progress dialog, then saves lockscreen_display = "true" on the server before
     * changing anything locally, so a failed request leaves local lock screen state untouched.
     */
    private void activateLockScreen() {
        dialogHelper.show();
        AccountApi.updateSetting(settings.getUserId(), "lockscreen_display", "true", new ConveyResponse<EmptyResponse>() {
            // The dialog is dismissed before the finishing check, so it is closed even if the
            // activity is going away; the local change is skipped in that case.
            @Override public void onSuccess(EmptyResponse response) {
                dialogHelper.dismiss();
                if (!isFinishing()) {
                    // A snoozed BuzzScreen is activated again; otherwise the local flag is turned
                    // on and the lock screen is ensured.
                    if (BuzzScreen.getInstance().isSnoozed()) {
                        BuzzScreen.getInstance().activate();
                    } else {
                        settings.setLockScreenEnabled(true);
                        LockScreenManager.ensureLockScreen(MainNewActivity.this);
                    }
                }
                CustomToast.makeText(MainNewActivity.this, R.string.main_ggul_active_lockscreen_success_toast_message, Toast.LENGTH_SHORT).show();
            }

            // A failure whose response was inspected goes to the generic handler; any other
            // failure shows a message dialog, passing false for its finish argument.
            @Override public void onFailure(ConveyFailureEntity failure) {
                if (!isFinishing()) {
                    dialogHelper.dismiss();
                    if (failure.responseInspect) {
                        ErrorHelper.handleFailure(activity, failure);
                    } else {
                        ErrorHelper.showMessageDialogWithFinish(activity, failure, false);
                    }
                }
            }
        });
    }

    /**
     * Runs only when OfferwallLauncher.OfferwallProviders.enabled is false. It fills the static
     * AppConfig provider list from the server, and a failure sets it to null, so readers never see
     * a list left over from an earlier call.
     */
    private void requestOfferwallExternalPlaystoreProviders() {
        AdvertisingApi.fetchUserOfferwallProviders(new ConveyResponse<OfferwallExternalPlaystoreResponse>() {
            @Override public void onSuccess(OfferwallExternalPlaystoreResponse response) {
                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, TAG + "=> requestOfferwallExternalPlaystoreProviders::onSuccess");
                }
                AppConfig.offerwallExternalPlaystoreProviders = response.offerwallExternalPlaystoreProviderList;
            }

            @Override public void onFailure(ConveyFailureEntity failure) {
                AppConfig.offerwallExternalPlaystoreProviders = null;
            }
        });
    }

    /**
     * Leaving this screen plays no transition animation.
     */
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * Reached only from requestPermissionsAndStart once every required permission is held, so
     * everything here runs after the account fetch and permission grant. Besides registering the
     * receiver, it tells the application to suppress the lock screen while this activity lives
     * (undone in onDestroy), refreshes the drawer profile, suspends the user if terms are not
     * agreed, syncs the ad id and active missions, launches BuzzScreen and ensures the lock screen
     * when enabled.
     */
    void registerMainReceivers() {
        if (PermissionUtils.hasNotificationPermission(this)) {
            Sap_Func.setServiceState(this, true);
        }
        ((AppApplication) getApplication()).setSuppressLockScreen(true);
        refreshProfile();
        if (!settings.hasAgreedTerms()) {
            suspendTemporarily();
        }
        // The custom action strings here must match the cases in MainReceiver.onReceive; an action
        // without a matching case reaches the switch and is ignored.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction("zzal.action.landing");
        filter.addAction("zzal.action.pointhome.main.click.hamburger");
        filter.addAction("zzal.action.pointhome.main.click.feed");
        filter.addAction("zzal.action.pointhome.main.click.external.offerwall");
        filter.addAction("zzal.action.pointhome.main.click.lockscreen");
        filter.addAction("zzal.action.pointhome.main.click.game");
        filter.addAction("zzal.action.pointhome.click.ad.widget.open");
        filter.addAction("zzal.action.pointhome.click.ad.widget.close");
        filter.addAction("zzal.action.pointhome.click.ad.widget.show.dialog");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.open");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.close");
        filter.addAction("zzal.action.pointhome.navershopping.ad.widget.show.dialog");
        filter.addAction("zzal.action.pointhome.widget.sdk.close");
        filter.addAction("zzal.action.pointhome.main.landing");
        filter.addAction("zzal.action.app.update");
        filter.addAction("zzal.action.profile.refresh");
        filter.addAction("zzal.action.inventory.count.refresh");
        filter.addAction("zzal.action.notification.refresh");
        // On every API level the receiver is registered as not exported, so other apps cannot send
        // these custom actions; newer Android versions require an explicit export flag here.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ContextCompat.registerReceiver(this, mainReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        initAdvertisingId();
        MissionHelper.syncActiveMissions(getApplicationContext());
        BuzzScreen.getInstance().launch();
        if (settings.isLockScreenEnabled()) {
            LockScreenManager.ensureLockScreen(this);
        }
        // Offerwall init flags are cleared here and again in onDestroy, so provider initialization
        // can run anew for this activity instance.
        OfferwallLauncher.OfferwallProviders.resetInitFlags();
    }

    /**
     * Logs the main_view event first. With a stored ad id, it syncs the stored id and its limit
     * flag; without one, it asks AdIdHelper to fetch an id. Both callbacks here only log.
     */
    void initAdvertisingId() {
        AnalyticsLogger.logEvent("main_view", settings.getUserId(), null);
        if (settings.hasStoredAdId()) {
            AdIdHelper helper = new AdIdHelper(this, false);
            helper.syncAdId(settings.getStoredAdId()
                    , settings.getStoredAdIdLimit());
        } else {
            AdIdHelper helper = new AdIdHelper(this, false);
            helper.fetchAdId(new AdIdHelper.AdIdCallback() {
                public void onFailure() {
                    Log.e(AppConfig.appNameUpper, TAG + " -> asyncInitialize -> GoogleADIDClientUtil(onFailure)");
                }
                public void onSuccess(String id) {
                    if (AppConfig.loggable) {
                        Log.d(AppConfig.appNameUpper, TAG + " -> asyncInitialize -> GoogleADIDClientUtil(onSuccess)");
                    }
                }
            });
        }
    }

    /**
     * Handles the "zzal.action.landing" broadcast and does nothing once the activity is finishing.
     * Any landing type other than 1000 or 2000, including the default 0, falls out of the switch
     * unhandled.
     */
    void handleLandingIntent(Intent intent) {
        if (isFinishing()) return;
        // 1000: push message landing, 2000: deep link landing
        int landingType = IntentUtils.getIntExtra(intent, "zzal.landing.type", 0);
        switch (landingType) {
            case 1000:
                long messageId = IntentUtils.getLongExtra(intent, "zzal.push.message.id", 0);
                String accumulateDate = IntentUtils.getStringExtra(intent, "zzal.push.accumulate.date", "");
                // Only a positive message id is looked up; the stored message supplies the landing
                // type, and no landing is requested when that type is empty.
                if (messageId > 0) {
                    NotifyMessageDataModel model = NotifyStore.getNotifyById(messageId);
                    if (!TextUtils.isEmpty(model.getLandingType())) {
                        String landing = model.getLandingType();
                        String landingValue = model.getLandingValue();
                        if (!TextUtils.isEmpty(landing)) {
                            // For landing "102601" the accumulate date from the intent is passed
                            // as the landing value instead of the stored landing value; for
                            // example a message with landing "102601" and date "20240101" lands
                            // with "20240101".
                            if (landing.equals("102601")) {
                                LandingUtil.requestLanding(activity, landing, accumulateDate);
                            } else {
                                LandingUtil.requestLanding(activity, landing, landingValue);
                            }
                        }
                    }
                }
                break;
            case 2000:
                // Deep link landings take both type and value straight from the intent and are
                // skipped when the type is empty.
                String landing = IntentUtils.getStringExtra(intent, "zzal.deep.link.type", "");
                String landingValue = IntentUtils.getStringExtra(intent, "zzal.deep.link.value", "");
                if (!TextUtils.isEmpty(landing)) {
                    LandingUtil.requestLanding(activity, landing, landingValue);
                }
                break;
        }
    }

    /**
     * The first step of the startup chain. With stored account info it fetches the account;
     * without it, it opens LogoutActivity with CLEAR_TOP and finishes this activity with no
     * transition.
     */
    void checkLoginState() {
        if (UserDataWriter.hasAccountInfo(appContext)) {
            fetchAccountInfo();
        } else {
            Intent intent = new Intent(appContext, LogoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityAndFinish(intent, AppConfig.TransitionAnimations.noTransition);
        }
    }

    /**
     * Always returns four items in a fixed order: gift (type 5), ticket (type 2), coupon (type 8)
     * and random box (type 3), each with an empty item id. The -1 type would remain only for an
     * index outside 0..3, which the loop never produces.
     */
    public List<SimpleInventoryListEntity.SimpleInventoryItem> createInventoryItems() {
        List<SimpleInventoryListEntity.SimpleInventoryItem> items = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            SimpleInventoryListEntity.SimpleInventoryItem item = new SimpleInventoryListEntity.SimpleInventoryItem();
            String title = "";
            int itemType = -1;
            if (i == 0) {
                title = getString(R.string.inventory_list_title_gift);
                itemType = 5;
            } else if (i == 1) {
                title = getString(R.string.inventory_list_title_ticket);
                itemType = 2;
            } else if (i == 2) {
                title = getString(R.string.inventory_list_title_coupon);
                itemType = 8;
            } else if (i == 3) {
                title = getString(R.string.inventory_list_title_randombox);
                itemType = 3;
            }
            item.itemName = title;
            item.itemType = itemType;
            item.itemID = "";
            items.add(item);
        }
        return items;
    }

    /**
     * The settings dialog opened from onRequestPermissionsResult uses request code 103, so
     * returning from it re-runs requestPermissionsAndStart, which asks again or continues startup.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103: permission request code
        if (requestCode == 103 && !isFinishing()) {
            requestPermissionsAndStart();
        }
    }

    /**
     * Window flags are added before the window is attached, so this screen can show over the
     * keyguard and dismiss it, for example when opened from the lock screen.
     */
    @Override public void onAttachedToWindow() {
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        );
        super.onAttachedToWindow();
    }

    /**
     * With the drawer open, back only closes it. Otherwise back leaves the app: if the lock screen
     * is active, it starts the screen-off delay, shows the BuzzScreen lock screen and finishes
     * every activity. If not, it starts ZZALLockScreenActivity and finishes every activity. In
     * both cases it then stops the widget service. The "widget.sdk.close" broadcast also ends up
     * here.
     */
    @Override public void onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
            binding.drawerLayout.closeDrawer(Gravity.START);
            if (AppConfig.loggable) {
                Log.e(TAG, "=> onBackPressed -> return (버거메뉴)");
            }
            return;
        } else {
            // Same three-part check as showLockScreenGuide, but the preference is read from
            // settings.
            boolean bLockScreenEnabled = settings.isLockScreenEnabled()
                    && BuzzScreen.getInstance().isActivated()
                    && !BuzzScreen.getInstance().isSnoozed();
            if (AppConfig.loggable) {
                Log.i(TAG, "=> onBackPressed  -> return (잠금화면): " + bLockScreenEnabled);
            }
            if (bLockScreenEnabled) {
                AppApplication.getInstance().startScreenOffDelay();
                BuzzScreen.getInstance().showLockScreen();
                ((AppApplication) getApplicationContext()).finishAllActivities(this);
            } else {
                Intent intent = new Intent(this, ZZALLockScreenActivity.class);
                startActivity(intent);
                ((AppApplication) getApplication()).finishAllActivities(activity);
            }
            PointHomeUtil.stopWidgetService(pointHomeWidget);
            if (AppConfig.loggable) {
                Log.e(TAG, TAG + "=> onBackPressed -> {  lockScreenActive: " + bLockScreenEnabled + " }");
            }
        }
    }

    /**
     * Any click on a registered view starts a 500 ms lock before dispatch, so a second tap inside
     * that window is dropped even when the first tap matched no branch. Only one unlock is pending
     * at a time, because clicks during the lock return before posting.
     */
    @SuppressLint("WrongConstant") @Override public void onClick(View v) {
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        clickHandler.postDelayed(clickUnlocker, 500);
        int id = v.getId();
        // The inquiry item opens the PointHome dashboard with the SUPPORT service key; its
        // listener only logs.
        if (id == binding.buggerMenu.bmtBuggerMenuInquireOfferwall.getId()) {
            PointHomeUtil.startDashboard(this, settings.getUserId(), PointHomeUtil.ServiceKey.SUPPORT, new DashboardStateListener() {
                @Override public void dashboardClose(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardClose");
                    }
                }
                @Override public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardOpen");
                    }
                }
                @Override public void openFail(PointHomeError pointHomeError) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> openFail { errorCode: " + pointHomeError.getErrorCode() + ", errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getErrorMessage() + " }");
                    }
                }
            });
        } else if (id == binding.buggerMenu.bmtBuggerMenuLockScreen.getId()) {
            startClassWithTransition(ConfigLockScreenActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.buggerMenu.bmtBuggerMenuNotibar.getId()) {
            startClassWithTransition(ConfigNotibarScreenActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.buggerMenu.bmtBuggerMenuCafe.getId()) {
            Intent intent = new Intent(appContext, InBrowserSocialActivity.class);
            intent.putExtra("intent.param", "naver");
            intent.putExtra(AppBaseActivity.EXTRA_SUB_TYPE, 1);
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.buggerMenu.bmtBuggerMenuFacebook.getId()) {
            // Opens the page in an external app through ACTION_VIEW, with no transition.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.facebook.com/examplepage"));
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (id == binding.buggerMenu.lyBuggerMenuClose.getId()) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        } else if (id == binding.buggerMenu.lyBuggerProfile.getId()) {
            startClassWithTransition(ConfigUserActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.buggerMenu.bmtBuggerMenuPrevInventory.getId()) {
            // Only the gift item has type 5, so exactly one InventoryListActivity is started, for
            // the first item createInventoryItems builds.
            for (SimpleInventoryListEntity.SimpleInventoryItem item : createInventoryItems()) {
                if (item.itemType == 5) {
                    InventoryListActivity.start(this, item);
                }
            }
        } else if (id == binding.buggerMenu.bmtBuggerMenuNotice.getId()) {
            // The notice item opens the PointHome dashboard with the NOTICE service key.
            PointHomeUtil.startDashboard(this, settings.getUserId(), PointHomeUtil.ServiceKey.NOTICE, new DashboardStateListener() {
                @Override public void dashboardClose(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardClose");
                    }
                }
                @Override public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> dashboardOpen");
                    }
                }
                @Override public void openFail(PointHomeError pointHomeError) {
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.appNameUpper, TAG + " -> openFail { errorCode: " + pointHomeError.getErrorCode() + ", errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getErrorMessage() + " }");
                    }
                }
            });
        } else if (id == binding.buggerMenu.bmtBuggerMenuAppInfo.getId()) {
            startClassWithTransition(ConfigAppInfoActivity.class, AppConfig.TransitionAnimations.slideEnterAnim);
        } else if (id == binding.missionGuidePopupContainer.getId()) {
            binding.missionGuidePopupContainer.setVisibility(View.GONE);
        } else if (id == binding.missionGuideText.getId()) {
            if (activity == null) {
                Log.e(TAG, "onClick: mActivity is null");
            } else {
                showLockScreenGuide();
            }
            binding.missionGuidePopupContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Order matters: the binding must exist before bindClickListeners and before any later step
     * touches views. checkLoginState starts the asynchronous account chain, and the method keeps
     * running after it, so the steps below run even when it has opened LogoutActivity.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindClickListeners();

        AppApplication.getInstance().setNotificationEnabled(false);
        DeviceRegistration.updateFcmToken(this, null);
        // Crash reports are tagged with the stored user id.
        FirebaseCrashlytics.getInstance().setUserId(settings.getUserId());
        new BackgroundTask().execute();
        checkLoginState();
        ZenvitecSdkManager.loginZenvitec(this);

        if (settings.isPendingNotifyPermission()) {
            settings.setPendingNotifyPermission(true);
        }
        if (settings.isPendingOverlayPermission()) {
            settings.setPendingOverlayPermission(true);
        }

        // BuzzScreen shows its battery and overlay permission guides only when it decides they are
        // needed; the battery guide is anchored to the content root view.
        BuzzScreen.getInstance().showBatteryGuideIfNeeded(this, findViewById(android.R.id.content));
        BuzzScreen.getInstance().showOverlayPermissionGuideDialogIfNeeded(new BuzzScreen.OverlayPermissionListener() {
            @Override public void onGranted() {
                // After overlay permission is granted, BuzzScreen is activated only if its user
                // profile already has a non-empty user id; a failed guide is ignored.
                if (!TextUtils.isEmpty(BuzzScreen.getInstance().getUserProfile().getUserId())) {
                    BuzzScreen.getInstance().activate();
                }
            }

            @Override public void onFailed(Throwable e) {}

        });

        // When offerwall providers are enabled, two providers are initialized with keys from
        // string resources and no provider list is fetched; otherwise the list is fetched from the
        // server.
        if (OfferwallLauncher.OfferwallProviders.enabled) {
            OfferwallLauncher.OfferwallProviders.GadProvider.initialize(this, getString(R.string.config_gpa_media_key));
            OfferwallLauncher.OfferwallProviders.VellezoProvider.initialize(this, getString(R.string.config_vellezo_pub_app_key));
        } else {
            requestOfferwallExternalPlaystoreProviders();
        }

        Intent intent = getIntent();
        // The first widget build uses the launch intent's "zzal.deep.link.type" extra as its
        // landing value; onNewIntent reads a different key.
        notibarLandingValue = IntentUtils.getStringExtra(intent, "zzal.deep.link.type", "");
        openPointHome(notibarLandingValue);
    }

    /**
     * Undoes registerMainReceivers and the shared static state: it clears the landing guard, nulls
     * the shared AppConfig lists, lets the lock screen show again and marks the activity not
     * visible.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        landingHandled = false;
        if (AppConfig.loggable) {
            Log.i(TAG, "=> onDestroy");
        }
        AppConfig.sharedListF = null;
        ((AppApplication) getApplication()).setSuppressLockScreen(false);
        // The receiver is registered only after the account fetch and permission checks succeed,
        // so it may never have been registered; unregisterReceiver then throws
        // IllegalArgumentException, which is caught here.
        try {
            this.unregisterReceiver(mainReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            AppConfig.sharedListG = null;
            OfferwallLauncher.OfferwallProviders.resetInitFlags();
        } catch (Exception e) {
            e.printStackTrace();
        }
        settings.setActivityVisible(false);
    }

    /**
     * Acts only when the intent carries a main or notibar landing extra. Both fields are
     * overwritten, so a missing extra becomes the empty default. The widget is rebuilt with
     * notibarLandingValue only if at least one value is non-empty. For example, main landing
     * "104400" alone gives openPointHome(""), and innerLandingValue keeps "104400" until
     * loadBenefitFeed, which runs after a successful fetchAccountInfo.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        boolean hasMainLanding = intent.hasExtra("intent.main.landing");
        boolean hasNotibarLanding = intent.hasExtra("intent.notibar.landing");
        if (AppConfig.loggable) {
            Log.e(AppConfig.appNameUpper, TAG + " -> onNewIntent -> [ hasMainLanding: " + hasMainLanding + ", hasNotibarLanding: " + hasNotibarLanding + " ]");
        }
        if (hasMainLanding || hasNotibarLanding) {
            innerLandingValue = IntentUtils.getStringExtra(intent, "intent.main.landing", "");
            notibarLandingValue = IntentUtils.getStringExtra(intent, "intent.notibar.landing", "");
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, TAG + " -> onNewIntent -> [ innerLandingValue: " + innerLandingValue + ", notibarLandingValue: " + notibarLandingValue + " ]");
            }
            if (!TextUtils.isEmpty(innerLandingValue) || !TextUtils.isEmpty(notibarLandingValue)) {
                openPointHome(notibarLandingValue);
            }
        } else {
            Log.e(TAG, "onNewIntent: no landing extras; ignore");
        }
    }

    @Override protected void onPause() {
        super.onPause();
    }

    /**
     * Only request code 103 is handled. When every permission is granted,
     * requestPermissionsAndStart re-checks and proceeds to registerMainReceivers. When one is
     * denied, a dialog points to the app details settings with the same code 103, so
     * onActivityResult re-checks on return.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 103 && !isFinishing()) {
            if (PermissionUtils.isPermissionResultGranted(permissions, grantResults)) {
                requestPermissionsAndStart();
            } else {
                PermissionUtils.showSettingsDialog(activity, R.string.permission_multiple_message, "android.settings.APPLICATION_DETAILS_SETTINGS", 103, true);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs on every resume. It turns the notification service on when notification permission is
     * held, turns the notification-bar lock screen off, and starts the launcher flow. Its OK
     * button cancels the current notification, then either updates it when notifications are
     * allowed or shows the notification settings dialog. The drawer badges are then refreshed.
     */
    @Override protected void onResume() {
        if (PermissionUtils.hasNotificationPermission(this)) {
            Sap_Func.setServiceState(this, true);
        }
        Sap_Func.setNotiBarLockScreen(this, false);
        Sap_act_main_launcher.initsapStart(MainNewActivity.this, "YOUR_APP_ID", true, true, new Sap_act_main_launcher.OnLauncher() {
            @Override public void onDialogCancelClicked() {}
            @Override public void onDialogOkClicked() {
                Sap_Func.notiCancel(MainNewActivity.this);
                if (NotificationUtil.areNotificationsAllowed(MainNewActivity.this)) {
                    Sap_Func.notiUpdate(MainNewActivity.this);
                } else {
                    NotificationUtil.showNotificationSettingsDialog(MainNewActivity.this);
                }
            }

            @Override public void onInitSapStartapp() {}
            @Override public void onUnknown() {}
        });
        refreshBadges();
        super.onResume();
    }

    /**
     * Clears the ad widget flag each time the activity leaves the foreground.
     */
    @Override protected void onStop() {
        super.onStop();
        adWidgetOpened = false;
    }

    /**
     * Every view here dispatches to onClick, and a view handled in onClick must also be registered
     * here or its branch never runs.
     */
    void bindClickListeners() {
        binding.buggerMenu.lyBuggerMenuClose.setOnClickListener(this);
        binding.buggerMenu.lyBuggerProfile.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuPrevInventory.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuLockScreen.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuNotibar.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuCafe.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuFacebook.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuNotice.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuInquireOfferwall.setOnClickListener(this);
        binding.buggerMenu.bmtBuggerMenuAppInfo.setOnClickListener(this);
        binding.missionGuidePopupContainer.setOnClickListener(this);
        binding.missionGuideImage.setOnClickListener(this);
        binding.missionGuideText.setOnClickListener(this);
    }

    /**
     * Only the value "104400" opens the feed, and it is cleared first, so later calls do nothing
     * until onNewIntent stores that value again.
     */
    void loadBenefitFeed() {
        Log.d(AppConfig.appNameUpper, "MainActivity -> Buzzvill loadBenefitFeed");
        if (innerLandingValue.equals("104400")) {
            innerLandingValue = "";
            openFeed();
        }
    }

    /**
     * Also triggered by the feed broadcast from the widget.
     */
    public void openFeed() {
        ZenvitecSdkManager.showBuzzBenefitHub(this);
    }

    /**
     * Reads the notice and app info badge values from settings and applies them to the drawer
     * items; it is skipped once the activity is finishing. It runs on resume and on the
     * inventory-count and notification refresh broadcasts.
     */
    void refreshBadges() {
        if (isFinishing()) {
            return;
        }
        binding.buggerMenu.bmtBuggerMenuNotice.setBadge(settings.getNoticeBadge());
        binding.buggerMenu.bmtBuggerMenuAppInfo.setBadge(settings.getAppInfoBadge());
    }

    /**
     * The point text is read once and then cleared, so it acts as a one-time value. If it holds
     * "1,200P", the nickname label shows it; a second call before a new value is stored finds it
     * empty and leaves the label as it was.
     */
    void refreshProfile() {
        if (isFinishing()) {
            return;
        }
        String label = settings.getPointText();
        settings.clearPointText();
        if (!TextUtils.isEmpty(label)) {
            binding.buggerMenu.tvBuggerMenuUserNickname.setText(label);
        }
    }

    /**
     * Fetches the account with the stored user id and device key behind a progress dialog. Success
     * is ignored while finishing; otherwise it saves profile and settings, updates the lock screen
     * profile with birth year, gender and region, ensures the lock screen and refreshes the
     * drawer. It then continues the startup chain through requestPermissionsAndStart and
     * loadBenefitFeed.
     */
    void fetchAccountInfo() {
        dialogHelper.show();
        AccountApi.fetchUserResource(
                settings.getUserId(),
                settings.getDeviceKey(),
                new ConveyResponse<UserInfoResponse>() {
                    @Override
                    public void onSuccess(UserInfoResponse response) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            UserDataWriter.saveUserProfile(appContext, response);
                            UserDataWriter.saveUserSettings(appContext, response);
                            LockScreenManager.updateUserProfile(
                                    settings.getUserId(), settings.getBirthYear(),
                                    settings.getGender(), settings.getRegion());
                            LockScreenManager.ensureLockScreen(appContext.getApplicationContext());
                            refreshProfile();
                            requestPermissionsAndStart();
                            loadBenefitFeed();
                        }
                    }
                    
                    // An inspected failure goes to the generic handler. Any other failure shows a
                    // message dialog whose callback calls fetchAccountInfo again with a new
                    // callback, so the user can retry any number of times.
                    public void onFailure(ConveyFailureEntity failure) {
                        if (!isFinishing()) {
                            dialogHelper.dismiss();
                            if (failure.responseInspect) {
                                ErrorHelper.handleFailure(activity, failure);
                            } else {
                                ErrorHelper.showMessageDialog(activity, failure, () -> retry());
                            }
                        }
                    }

                    private void retry() {
                        fetchAccountInfo();
                    }
                }
        );
    }

    /**
     * Chooses the permission set by API level: 33 and up uses permissionsApi33, 30 to 32 uses
     * permissionsApi30, and below 30 uses permissionsLegacy. For example, API 31 gets
     * permissionsApi30. Missing permissions are requested with code 103, and the answer returns
     * through onRequestPermissionsResult; when all are held, startup continues in
     * registerMainReceivers.
     */
    void requestPermissionsAndStart() {
        int sdkInt = Build.VERSION.SDK_INT;
        String[] permissions;
        if (sdkInt >= 30) {
            if (sdkInt >= 33) {
                permissions = AppConfig.permissionsApi33;
            } else {
                permissions = AppConfig.permissionsApi30;
            }
        } else {
            permissions = AppConfig.permissionsLegacy;
        }
        if (!PermissionUtils.hasPermissions(this, permissions)) {
            PermissionUtils.requestPermissions(this, permissions, 103);
        } else {
            registerMainReceivers();
        }
    }

    /**
     * Inner class, so it can call this activity's methods and read binding directly. Broadcasts
     * arriving while the activity finishes, or without an action, are ignored.
     */
    private class MainReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            if (isFinishing()) return;
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "zzal.action.landing":
                        Log.e("asd", "MainNewActivity -> ZZAL_LANDING");
                        handleLandingIntent(intent);
                        break;
                    case "zzal.action.pointhome.main.click.hamburger":
                        if (AppConfig.loggable) {
                            Log.d(AppConfig.appNameUpper, TAG + "=> MainReceiver::onReceive -> ZZAL_POINTHOME_MAIN_CLICK_HAMBURGER");
                        }
                        // Opening is posted to the drawer view's queue instead of run inline, so
                        // it happens on a later UI-thread pass.
                        binding.drawerLayout.post(new Runnable() {
                            @Override public void run() {
                                binding.drawerLayout.openDrawer(Gravity.START);
                            }
                        });
                        break;
                    case "zzal.action.pointhome.main.click.feed":
                        openFeed();
                        break;
                    case "zzal.action.pointhome.main.click.external.offerwall":
                        ProductExternalActivity.launch(MainNewActivity.this, "", 1);
                        break;
                    case "zzal.action.pointhome.main.click.game":
                        ZZalGamePortalActivity.start(MainNewActivity.this);
                        break;
                    // A widget close from the SDK is treated like the back key, which leaves the
                    // app through onBackPressed.
                    case "zzal.action.pointhome.widget.sdk.close":
                        onBackPressed();
                        break;
                    case "zzal.action.pointhome.main.click.lockscreen":
                        showLockScreenGuide();
                        break;
                    case "zzal.action.pointhome.main.landing":
                        // The guard is set only when the delayed call runs, so two broadcasts
                        // within 500 ms each schedule a run; broadcasts after the first run are
                        // ignored until onDestroy. The Handler binds to the main looper because
                        // onReceive runs on the main thread here.
                        if (!landingHandled) {
                            new Handler().postDelayed(() -> scheduleLandingRetry(), 500L);
                        }
                        break;
                    case "zzal.action.pointhome.click.ad.widget.open":
                        adWidgetOpened = true;
                        break;
                    case "zzal.action.pointhome.click.ad.widget.show.dialog":
                        // Dialog type "toast" shows a short toast, "alert" shows a text dialog,
                        // and any other type shows nothing.
                        if (PointHomeUtil.INSTANCE.getDialogType().equals("toast")) {
                            Toast.makeText(activity, PointHomeUtil.INSTANCE.getDialogMessage(), Toast.LENGTH_SHORT).show();
                        } else if (PointHomeUtil.INSTANCE.getDialogType().equals("alert")) {
                            DialogHelper.createTextDialog(activity, PointHomeUtil.INSTANCE.getDialogMessage()).show();
                        }
                        break;
                    case "zzal.action.app.update":
                        VersionInfo config = AppConfig.sharedConfig;
                        // The update popup opens only when a shared version config exists and its
                        // update type is not NONE.
                        if (config != null && (config.getUpdateType() != VersionInfo.UpdateType.NONE)) {
                            Intent updateIntent = new Intent(appContext, PopupUpdateActivity.class);
                            updateIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivityWithTransition(updateIntent, AppConfig.TransitionAnimations.noTransition);
                        }
                        break;
                    case "zzal.action.profile.refresh":
                        refreshProfile();
                        break;
                    // Both refresh actions fall through to the same badge refresh.
                    case "zzal.action.inventory.count.refresh":
                    case "zzal.action.notification.refresh":
                        refreshBadges();
                        break;
                }
            }
        }

        /**
         * Calls initAnalytics, then sets the guard so later main landing broadcasts are skipped.
         */
        private void scheduleLandingRetry() {
            initAnalytics();
            landingHandled = true;
        }
    }
}
