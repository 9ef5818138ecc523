/*
 * Shows a lock screen activity built on BaseLockerActivity. The user drags a handle sideways onto
 * one of two drop zones: the landing zone leads to the app's landing page and the unlock zone
 * unlocks the device, while a tap on the handle opens home. onCreate binds the layout and sets up
 * the mission controls, the bottom banner, the user's birth year, the drag helper and a session
 * check. onResume registers a broadcast receiver, refreshes the golden ticket count and balance
 * from the server, and returns the handle to its origin; onPause unregisters the receiver. The
 * ticket count and balance are kept both in AppPreferences and on screen, and each navigation ends
 * by finishing this activity.
 */
package com.zalsatix.aos.ui.lockscreen.buzz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.BannerAdSize;
import com.zenrovel.adcash.loader.BannerAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.zenvitec.buzzscreen.sdk.BaseLockerActivity;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.Campaign;
import com.welrilio.sap.launcher.Sap_act_main_launcher;
import com.welrilio.sap.utils.Sap_Func;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.account.ZzalIdResponse;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.landing.LandingActivity;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropLandingZoneView;
import com.zalsatix.aos.ui.lockscreen.buzz.dropzone.DropUnLockZoneView;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.library.support.logger.LogTracker;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.api.AccountApi;
import app.api.AnalyticsLogger;
import app.api.QuestApi;
import app.core.DeviceUnlockHelper;
import app.core.LockScreenManager;
import app.core.NotificationUtil;
import app.core.PointHomeUtil;
import app.core.RemoteConfigLoader;
import app.core.UserDataWriter;

import app.ui.binding.LockScreenBuzzNewBinding;

import app.unlocker.drag.DragDirection;
import app.unlocker.drag.DragHelper;
import app.unlocker.drag.DragListener;
import app.unlocker.drag.DropZoneListener;
import app.unlocker.drag.TapListener;

import prefs.AppPreferences;

import paging.CustomToast;

/**
 * 버즈스크린 잠금화면 Activity
 */
public class BuzzNewLockScreenActivity extends BaseLockerActivity implements View.OnTouchListener, View.OnClickListener, DragListener, DropZoneListener, TapListener {

    public static final String TAG = BuzzNewLockScreenActivity.class.getSimpleName();

    //============================================================
    // UI  ( ViewBinding )
    //------------------------------------------------------------
    private LockScreenBuzzNewBinding binding;
    //============================================================


    //============================================================
    // Lifecycle
    //------------------------------------------------------------
    private LifecycleRegistry lifecycleRegistry;
    //============================================================


    //============================================================
    // Feature
    //------------------------------------------------------------
    private DragHelper dropZoneManager;
    private Vibrator vibrator;

    /**
     * Stays null until initializeBottomBanner runs in onCreate, so onPause, onResume and onDestroy
     * check it before forwarding to the loader.
     */
    private BannerAdLoader bannerAdLoader = null;
    //============================================================

    //============================================================
    // Common
    //------------------------------------------------------------
    private RequestManager imageLoader;
    private boolean campaignLoaded = false;
    private boolean resumed = false;
    //============================================================


    private void initializeBottomBanner() {
        // A remote config flag decides whether an ad is requested at all; when it is off, the
        // loader is still built but only the default placeholder is shown.
        boolean lockscreenVisible = RemoteConfigLoader.getAdConfig().lockscreenVisible;
        bannerAdLoader = new BannerAdLoader(this, getString(R.string.buzz_lock_screen_banner_320_100), BannerAdSize.W320XH100,
                new BannerAdLoader.BannerListener() {

                    @Override
                    public void onFailed(AdError adError) {
                        if (AppConfig.loggable) {
                            Log.e(TAG, "initializeBottomBanner() -> onFailed(code:" + adError.getErrorCode() + ", message:" + adError.getErrorMessage() + ")");
                        }

                        // On failure the default placeholder stays visible, so the banner slot is
                        // never left empty.
                        binding.bannerBottomDefault.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onLoaded(View view, BannerAdSize size) {

                        if (AppConfig.loggable) {
                            Log.d(TAG, "initializeBottomBanner() -> onLoaded()");
                        }

                        // Clears the container first so that a second load replaces the old ad
                        // view instead of stacking beside it.
                        binding.bannerBottom.removeAllViews();
                        binding.bannerBottom.addView(view);
                        binding.bannerBottomDefault.setVisibility(View.GONE);
                    }


                    @Override
                    public void onClicked() { }
                });
        if (lockscreenVisible) {
            if (AppConfig.loggable) {
                Log.d(TAG, "initializeBottomBanner() -> requestAd()");
            }
            bannerAdLoader.requestAd();
        } else {
            binding.bannerBottomDefault.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, so index 0 is Sunday, matching Calendar's order,
     * which starts at Sunday.
     */
    private final String[] dayNames = new String[]{"일", "월", "화", "수", "목", "금", "토"};

    /**
     * Registered in onResume and unregistered in onPause, so ticket updates only reach the screen
     * while it is in the foreground.
     */
    private final BalanceReceiver balanceReceiver = new BalanceReceiver();
    private class BalanceReceiver extends BroadcastReceiver {

        private static String buildBalanceLogMessage(int goldenTicket) {
            final StringBuilder sb = new StringBuilder();
            sb.append(TAG).append("=> BalanceReceiver::onReceive { ").append(goldenTicket).append(" }");
            return sb.toString();
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            AppPreferences.getInstance(AppApplication.getInstance());

            String action = intent.getAction();
            // Handles only the golden ticket action and ignores any other action in the filter.
            if (!TextUtils.isEmpty(action)) {
                switch (action) {
                    case "zzal.action.pointhome.golden.ticket.count":
                        // A broadcast without the extra yields -1, which is still stored and
                        // shown.
                        final int goldenTicketCount = intent.getIntExtra("goldenTicketCount", -1);
                        LogTracker.i(AppConfig.appNameUpper, () -> buildBalanceLogMessage(goldenTicketCount));

                        // Writes to preferences before updating the view, so onCreate on the next
                        // launch starts from the same count.
                        AppPreferences.getInstance(AppApplication.getInstance()).setGoldenTicketCount(goldenTicketCount);
                        binding.unlockerDragView.setGGulCount(goldenTicketCount);
                        break;
                }
            }
        }
    }


    /**
     * Starts at 0, so the first ACTION_DOWN is always accepted, because the current time is far
     * more than 500 ms past the epoch.
     */
    private long lastTouchTime = 0;


    private void navigateToLanding() {
        landing();
    }

    private void scheduleLanding() {
        // 잠시 후 랜딩 화면으로 이동
        Handler handler = new Handler();
        // Runs on the main thread's queue, 25 ms after the drag helper's own 50 ms return delay in
        // scheduleReturnToStart has called back.
        handler.postDelayed(() -> {
            navigateToLanding();
        }, 25);
    }

    /**
     * Passes the same page code as launchHome; launchMissionPage passes a different one.
     */
    private void launchHomeAfterMission() {
        launchLandingPage("000000");
    }

    private void launchMissionPage() {
        launchLandingPage("102601");
    }

    private void resetDropZones() {
        dropZoneManager.returnWithCallback(null);
    }

    private void launchHome() {
        launchLandingPage("000000");
    }

    /**
     * Turns notifications back on before leaving, starts LandingActivity with no transition
     * animation, and finishes so the lock screen does not stay under the landing page.
     */
    private void launchLandingPage(String targetPage) {
        AppApplication.getInstance().setNotificationEnabled(true);


        LandingActivity.start(this, targetPage, "");
        overridePendingTransition(0, 0);
        finish();
    }



    /********************************************************
     *                     상태 핸들링
     *******************************************************/

    private void applyWindowInsetsPadding() {
        // Asks for dark status bar icons, which suit the light background under the status bar.
        WindowCompat.getInsetsController(getWindow(), findViewById(android.R.id.content)).setAppearanceLightStatusBars(true);
        // Pads the content root by the system bar insets so the layout stays clear of the status
        // and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), new OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
                if (AppConfig.loggable) {
                    Log.d(AppConfig.appNameUpper, TAG + " -> onApplyWindowInsets()");
                }

                Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
                int currBottomPadding  = v.getPaddingBottom();
                int expectBottomPadding = insets.bottom;

                // Only the bottom inset is compared, so a change in the top inset alone leaves the
                // current padding in place.
                if (currBottomPadding != expectBottomPadding) {
                    v.setPadding(0, insets.top, 0, insets.bottom);
                }

                // Returns the insets unconsumed, so child views still receive them.
                return windowInsetsCompat;
            }
        });
    }



    /**
     * Called from onCreate. Without stored account info the lock screen is logged out and closed;
     * otherwise a view event is logged and a token is fetched.
     */
    void checkSessionAndLoad() {
        if (!UserDataWriter.hasAccountInfo(this)) {
            LockScreenManager.logoutLockScreen();
            finish();
        } else {
            AnalyticsLogger.logEvent("lock_screen_view", AppPreferences.getInstance(this).getUserId(), null);
            // Token success is routed to an empty handler, so only failures change what this
            // screen does.
            AccountApi.fetchToken(2, new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    onTokenSuccess((ZzalIdResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity error) {
                    // Only these two response codes force a logout; any other failure code leaves
                    // the lock screen as it is.
                    switch (error.responseCode) {
                        case "ZAC9003":
                        case "ZAC9401":
                            // The callback can arrive after the activity is closing, and starting
                            // the logout screen then would act on a dead activity.
                            if (isFinishing() || isDestroyed()) return;

                            CustomToast.makeText(BuzzNewLockScreenActivity.this, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(BuzzNewLockScreenActivity.this, LogoutActivity.class));
                            overridePendingTransition(0, 0);
                            finish();
                            break;
                    }
                }

                public void onTokenSuccess(ZzalIdResponse entity) { }
            });
        }
    }

    /**
     * Asks the drag helper to return the handle with a delay of 50 before scheduleLanding adds its
     * own 25 ms and calls landing().
     */
    void scheduleReturnToStart() {
        dropZoneManager.returnWithCallbackDelay(() -> {
            scheduleLanding();
        }, 50);
    }

    @Override
    public void onDragOver(String dropZoneId) {

    }

    void onUnlockDropped() {
        unlock();
    }

    @Override
    public void onDragEnter(String dropZoneId) {

    }

    void updateProductBadge() {
        String currProduct = "playProduct".toLowerCase();
        switch (currProduct) {
            case "playtest" :
                binding.propertyText.setText("테스트");
                binding.propertyText.setVisibility(View.VISIBLE);
                break;
            case "playstage" :
                binding.propertyText.setText("스테이지");
                binding.propertyText.setVisibility(View.VISIBLE);
                break;
            case "playdevelop" :
                binding.propertyText.setText("개발");
                binding.propertyText.setVisibility(View.VISIBLE);
                break;
            default:
                binding.propertyText.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDragExit(String dropZoneId) {

    }

    @Override
    public void onDrop(String dropHolderId) {
        // Compares the zone id against each zone's holder name, ignoring case. The landing zone
        // leads to the landing page, the unlock zone calls unlock(), and any other id is ignored.
        if(dropHolderId.equalsIgnoreCase(DropLandingZoneView.holderName)) {
            scheduleReturnToStart();
        } else if (dropHolderId.equalsIgnoreCase(DropUnLockZoneView.holderName)) {
            onUnlockDropped();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // While a screen-off delay is pending, back also finishes this activity, after the default
        // back handling has run.
        if (AppApplication.getInstance().getScreenOffDelayPending()) {
            finish();
        }
    }

    /**
     * Each clickable control shares this one listener, and the branch is chosen by comparing view
     * ids.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == binding.missionArea.getId()) {
 			Log.e("asd", "클릭테스트  -> 잠금화면미션 CLICK !");

            if (isFinishing()) { return; }

            // A mission already completed, according to preferences, shows a Snackbar and sends no
            // request.
            if (AppPreferences.getInstance(AppApplication.getInstance()).isLockScreenMissionCompleted()) {
                Snackbar.make(findViewById(android.R.id.content), R.string.lock_screen_mission_completed, Snackbar.LENGTH_LONG).show();
                return;
            }

            // On success the completed popup is shown, the tooltip is hidden and preferences mark
            // the mission done, so later clicks and resumes hide the tooltip. A failure only shows
            // a toast.
            QuestApi.claimAttendance("d4849461a5074fb6866033d2a791d72f", AppPreferences.getInstance(AppApplication.getInstance()).getUserId(), new ConveyResponse() {
                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    onEmptySuccess(( EmptyResponse) entity);
                }

                @Override
                public void onFailure(ConveyFailureEntity error) {
                    if (AppConfig.loggable) {
                        Log.e(TAG, TAG + "=> onClick<LockScreen-Mission> -> postAttendanceMission::onFailure { responseCode: " + error.responseCode + ", responseDescription: " + error.responseDescription + " }");
                    }
                    Toast.makeText(BuzzNewLockScreenActivity.this, getString(R.string.lockscreen_btn_mission_failed), Toast.LENGTH_SHORT).show();
                }

                public void onEmptySuccess(EmptyResponse entity) {

                    if (AppConfig.loggable) {
                        Log.i(TAG, TAG + "=> onClick<LockScreen-Mission> -> postAttendanceMission::onSuccess");
                    }

                    binding.missionCompletedPopupContainer.setVisibility(View.VISIBLE);
                    binding.missionTooltipsContainer.setVisibility(View.GONE);

                    AppPreferences.getInstance(AppApplication.getInstance()).setLockScreenMissionCompleted();
                }
            });
        } else if (id == binding.missionPopupClose.getId()) {
            binding.missionCompletedPopupContainer.setVisibility(View.GONE);
        } else if (id == binding.missionPopupConfirm.getId()) {
            if (!isFinishing()) {
                try {
                    AnalyticsLogger.logEvent("lock_screen_mission ", AppPreferences.getInstance(AppApplication.getInstance()).getUserId(), null);
                    // Logs the mission event and then passes launchHomeAfterMission to
                    // DeviceUnlockHelper.runWhenUnlocked; any exception is printed rather than
                    // crashing the lock screen.
                    DeviceUnlockHelper.runWhenUnlocked(this, this::launchHomeAfterMission);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Hides the popup whether or not the launch was attempted.
            binding.missionCompletedPopupContainer.setVisibility(View.GONE);
        } else if (id == binding.tooltipsContents.getId()) {
            if (!isFinishing()) {
                try {
                    // Passes the mission landing page to the unlock helper in the same way the
                    // confirm button passes home.
                    DeviceUnlockHelper.runWhenUnlocked(this, this::launchMissionPage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }




    /********************************************************
     *                     Lifecycle 오버라이딩
     *******************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //============================================================
        // setup binding.
        //------------------------------------------------------------
        binding = LockScreenBuzzNewBinding.inflate(getLayoutInflater());
        // The binding must be set before any later step, since the banner callbacks, the receiver
        // and the drag setup all reach views through it.
        setContentView(binding.getRoot());
        //============================================================

        applyWindowInsetsPadding();

        if (AppConfig.loggable) {
            Log.d(TAG, "onCreate() { useLockScreenMission: " + RemoteConfigLoader.getFeatureConfig().useLockScreenMission + " }");
        }
        // The mission tooltip appears only when the remote flag is on and the mission is not yet
        // completed; with the flag off, both the mission button and the tooltip are hidden.
        if (RemoteConfigLoader.getFeatureConfig().useLockScreenMission) {
            boolean wasMissionCompleted = AppPreferences.getInstance(AppApplication.getInstance()).isLockScreenMissionCompleted();
            binding.missionTooltipsContainer.setVisibility(wasMissionCompleted ? View.GONE : View.VISIBLE);
        } else {
            binding.missionArea.setVisibility(View.GONE);
            binding.missionTooltipsContainer.setVisibility(View.GONE);
        }
        // Listeners are attached even when the mission area is hidden, and a hidden view receives
        // no clicks.
        binding.missionArea.setOnClickListener(this);
        binding.missionPopupClose.setOnClickListener(this);
        binding.missionPopupConfirm.setOnClickListener(this);
        binding.tooltipsContents.setOnClickListener(this);

        //============================================================
        // Setup views.
        //------------------------------------------------------------
        binding.unlockerDragView.setGGulCount(AppPreferences.getInstance(AppApplication.getInstance()).getGoldenTicketCount());
        // Shows the stored balance with locale grouping, for example 12345 as "12,345", until the
        // server refresh in onResume replaces it.
        binding.balanceText.setText(String.format(Locale.getDefault(), "%,d", AppPreferences.getInstance(AppApplication.getInstance()).getBalance()));
        initializeBottomBanner();
        imageLoader = Glide.with(getApplicationContext());
        //============================================================

        //============================================================
        // User info.
        //------------------------------------------------------------
        try {
            // Syncs the birth year stored in preferences into BuzzScreen's user profile, writing
            // only when the two differ.
            String birthYearStr = AppPreferences.getInstance(AppApplication.getInstance()).getBirthYear();
            int prevYear = BuzzScreen.getInstance().getUserProfile().getBirthYear();
            // An empty stored year becomes 0, and text that is not a number throws
            // NumberFormatException, which is caught below.
            int birthYear = TextUtils.isEmpty(birthYearStr)? 0 : Integer.parseInt(birthYearStr);
            if (prevYear != birthYear) {
                BuzzScreen.getInstance().getUserProfile().setBirthYear(birthYear);
            }
        } catch (Exception e) {
            // Any failure in the sync is sent to Crashlytics, and setup continues.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        //============================================================

        //============================================================
        // Vibrator for haptic feedback.
        //------------------------------------------------------------
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        //============================================================

        lifecycleRegistry = new LifecycleRegistry(this);
        // Each lifecycle override moves this registry along: CREATED here, STARTED in onStart,
        // RESUMED in onResume and DESTROYED in onDestroy.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);

        // May finish the activity, yet the rest of onCreate still runs, so the drag helper still
        // exists for onDestroy to release.
        checkSessionAndLoad();

        //============================================================
        // Setup drop zone.
        //------------------------------------------------------------
        binding.dropLandingZone.setContentTextColor(Color.WHITE);
        binding.dropLandingZone.setContentDrawables(0, R.drawable.lock_screen_icon_landing, 0, 0);

        binding.dropUnlockZone.setContentTextColor(Color.WHITE);
        binding.dropUnlockZone.setContentDrawables(0, R.drawable.lock_screen_icon_unlock, 0, 0);

        int dragGuideWidth = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_width);
        int dragGuideHeight = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_height);
        // The drag offset is half the unlocker size, with integer division, so a 121 by 80 pixel
        // handle gives (60, 40).
        Point dragGuideSize = new Point(dragGuideWidth/2, (dragGuideHeight/2));


        // Builds a horizontal-only drag of the unlocker view, kept inside dragLimitArea, with both
        // zones as drop targets; this activity receives the drag, drop and tap callbacks.
        DragHelper.Builder holderBuilder = new DragHelper.Builder(this);
        holderBuilder.setAxis(DragDirection.HORIZONTAL);       // A direction of dragging.
        holderBuilder.setDragView(binding.unlockerDragView); // A dragging view.
        holderBuilder.setContainerView(binding.dragLimitArea); // A dragging rectangle view.
        holderBuilder.setDragOffset(dragGuideSize); // A view point size of the drag guide.
        holderBuilder.setOriginView(binding.unlockerDragViewHolder); // A fade in view when dragging starts.
        holderBuilder.setZones(Arrays.asList(binding.dropLandingZone, binding.dropUnlockZone));  // A drop holder list

        dropZoneManager = holderBuilder.build();
        dropZoneManager.setDragListener(this);
        dropZoneManager.setDropZoneListener(this);
        dropZoneManager.setTapListener(this);

        updateProductBadge();
        //============================================================

        //============================================================
        // Common setup.
        //------------------------------------------------------------
        LockScreenManager.configureLockScreen();
        // Touches on the handle reach onTouch first, where repeated downs are filtered before the
        // drag helper sees them.
        binding.unlockerDragView.setOnTouchListener(this);
        //============================================================
    }

    /**
     * Campaign 갱신 완료 시 호출된다.
     * @param campaign The currently available {@link Campaign} item.
     */
    @Override
    protected void onCurrentCampaignUpdated(Campaign campaign) {
        // A positive point value shows as a "+" label with grouping, for example 1200 as "+
        // 1,200"; zero or less shows the zone's default text.
        if (campaign.getLandingPoints() > 0) {
            binding.dropLandingZone.setContentText(String.format(Locale.getDefault(), "+ %,d", campaign.getLandingPoints()));
        } else {
            binding.dropLandingZone.setContentText(R.string.lock_screen_drop_zone_landing_text);
        }

        if (campaign.getUnlockPoints() > 0) {
            binding.dropUnlockZone.setContentText(String.format(Locale.getDefault(), "+ %,d", campaign.getUnlockPoints()));
        } else {
            binding.dropUnlockZone.setContentText(R.string.lock_screen_drop_zone_unlock_text);
        }

        if (!campaignLoaded) { campaignLoaded = true;}
    }

    @Override
    protected void onDestroy() {
        // Releases the drag helper first; this relies on onCreate having built it.
        dropZoneManager.release();

        // The loader's teardown and the screen-off cancel are each wrapped, so a failure in one is
        // recorded to Crashlytics and does not stop the remaining cleanup.
        if (bannerAdLoader != null) {
            try {
                bannerAdLoader.onDestroy();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        try {
            AppApplication.getInstance().cancelScreenOffDelay();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        // Clears the running flag in preferences before the superclass tears down.
        AppPreferences.getInstance(this).setLockScreenRunning(false);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        try {
            // Paired with the registration in onResume, so each resume registers the receiver once
            // more.
            unregisterReceiver(balanceReceiver);

            if (bannerAdLoader != null) {
                bannerAdLoader.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    protected void onResume() {
        // Announces the lock screen launch to receivers inside this package only, since the intent
        // names this package.
        Intent intent = new Intent();
        intent.setAction("zzal.action.launched.lockscreen");
        intent.setPackage(getPackageName());
        sendBroadcast(intent);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("zzal.action.notification.refresh");
        intentFilter.addAction("zzal.action.pointhome.golden.ticket.count");

        // From API 33 the receiver is registered as not exported, so broadcasts from other apps do
        // not reach it; older versions use the plain overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(balanceReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(balanceReceiver, intentFilter);
        }

        lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);

        // Refreshes the ticket count and balance from the server on each resume, storing both
        // values and updating the views. On failure it only logs, and the views keep the values
        // from preferences.
        PointHomeUtil.fetchUserProfile(AppPreferences.getInstance(AppApplication.getInstance()).getUserId(), new PointHomeUtil.UserResourceCallback() {
            @Override
            public void onSuccess(PointHomeUtil.UserResources resources) {
                int goldenTicket = resources.getGoldenTicket();
                int balance = resources.getBalance() / 6;

                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + "-> onResume -> syncResources(onSuccess) -> { goldenTicket: " + goldenTicket + ", balance: " + balance + " }");
                }

                AppPreferences.getInstance(AppApplication.getInstance()).setGoldenTicketCount(goldenTicket);
                AppPreferences.getInstance(AppApplication.getInstance()).setBalance(balance);
                binding.unlockerDragView.setGGulCount(goldenTicket);
                binding.balanceText.setText(String.format(Locale.getDefault(), "%,d", balance));
            }

            @Override
            public void onFail() {
                if (AppConfig.loggable) {
                    Log.d(TAG, TAG + "-> onResume -> syncResources(onFail)");
                }
            }
        });

        // Rechecks completion on each resume, so a mission finished elsewhere hides the tooltip
        // here as well.
        boolean wasMissionCompleted = AppPreferences.getInstance(AppApplication.getInstance()).isLockScreenMissionCompleted();
        binding.missionTooltipsContainer.setVisibility(wasMissionCompleted ? View.GONE : View.VISIBLE);


        // Queued on the container's message queue, so the handle is returned after onResume
        // finishes instead of during it.
        if (dropZoneManager != null) {
            binding.dragLimitArea.post(this::resetDropZones);
        }

        if (bannerAdLoader != null) {
            bannerAdLoader.onResume();
        }

            // Called on each resume with a listener in which only the dialog OK callback acts.
            Sap_act_main_launcher.initsapStart(this, "zzal", true, true, new Sap_act_main_launcher.OnLauncher() {
                @Override
                public void onInitSapStartapp() {

                }

                @Override
                public void onDialogOkClicked() {
                    // Cancels the current notification and then either refreshes it, if
                    // notifications are allowed, or opens the notification settings dialog.
                    Sap_Func.notiCancel(BuzzNewLockScreenActivity.this);

                    if (NotificationUtil.areNotificationsAllowed(BuzzNewLockScreenActivity.this)) {
                        Sap_Func.notiUpdate(BuzzNewLockScreenActivity.this);
                    } else {
                        NotificationUtil.showNotificationSettingsDialog(BuzzNewLockScreenActivity.this);
                    }
                }

                @Override
                public void onDialogCancelClicked() {
                }

                @Override
                public void onUnknown() {
                }
            });

        resumed = true;
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Moves the registry to STARTED only after the superclass onStart.
        lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
    }

    @Override
    protected void onTimeUpdated(Calendar calendar) {
        // Calendar.HOUR runs from 0 to 11, so 0 is shown as 12: 00:05 becomes "12:05 AM" and 13:07
        // becomes "1:07 PM".
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        String ampm = String.format("%s", calendar.get(Calendar.AM_PM) == Calendar.AM? "AM" : "PM");
        binding.timeText.setText(String.format(Locale.getDefault(), "%d:%02d %s", hour == 0? 12 : hour, minute, ampm));

        int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        String dayText = "";
        if (index >= 0 && index <= dayNames.length) {
            dayText = dayNames[index];
        }
        // Calendar.MONTH is zero-based, hence the +1, giving the form "year. month. day".
        String dateText = String.format(Locale.getDefault(), "%d. %d. %d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));

        // When a day name was found it is appended after the date, separated by ". ".
        if (!TextUtils.isEmpty(dayText)) {
            binding.daysText.setText(String.format("%s. %s", dateText, dayText));
        } else {
            binding.daysText.setText(String.format("%s", dateText));
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (view.getId() == binding.unlockerDragView.getId()) {
            // Only ACTION_DOWN is throttled, so the moves and ups of an accepted gesture still
            // reach the drag helper. lastTouchTime advances only on an accepted down. Downs at 0,
            // 300 and 600 ms give: 300 dropped, 600 accepted.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                long currentTime = System.currentTimeMillis();
                long deltaTime = currentTime - lastTouchTime;

                if (deltaTime < 500) {
                    // 500ms  내 연속 터치를 무시
                    return true;
                } else {
                    lastTouchTime = currentTime;
                }
            }

            // Moves and ups always reach the drag helper, and its return value decides whether the
            // event is consumed.
            return dropZoneManager.handleTouch(motionEvent);

        }
        // Touches on any other view are not consumed.
        return false;
    }

    @Override
    public void onDragStart() {
        // While a drag is in progress, the unlocker area is dimmed with black at alpha 0xD9, about
        // 85% opaque.
        binding.unlockerContainer.setBackgroundColor(Color.parseColor("#D9000000"));
    }

    @Override
    public void onTap() {
        // A tap without a drag passes launchHome to DeviceUnlockHelper.runWhenUnlocked.
        DeviceUnlockHelper.runWhenUnlocked(this, this::launchHome);
    }

    @Override
    public void onDragEnd() {
        // An alpha of zero removes the dimming set in onDragStart.
        binding.unlockerContainer.setBackgroundColor(Color.parseColor("#00000000"));
    }
}
