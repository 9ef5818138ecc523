/*
 * Sets up the process at startup and holds a few process-wide flags. onCreate reads the manifest
 * meta-data bundle once and passes it through a chain of loaders. Each loader copies required
 * values into AppConfig or ConveyConfiguration and throws a RuntimeException on the first missing
 * key. onCreate then starts Realm, Firebase, Kakao and the other SDKs. The single instance is
 * published in a static field so getInstance and getAppContext work from anywhere, and the
 * lifecycle observer is registered last. Lock-screen suppression, notification and
 * screen-off-delay flags live only in memory and start false in each new process.
 */
package com.zalsatix.aos.biz.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.zenrovel.adcash.ADCashSDK;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zenvitec.buzzscreen.sdk.LockerServiceNotificationConfig;
import com.zenvitec.sdk.ZenvitecSdk;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.rewardrop.offerwall.Rewardrop;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.lockscreen.buzz.BuzzNewLockScreenActivity;
import com.zalsatix.library.support.network.ConveyConfiguration;
import com.zalsatix.library.support.util.CommonUtils;

import kotlin.jvm.functions.Function0;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.Objects;

import app.core.ChannelIoInitializer;
import app.core.GgulTimeChecker;
import app.core.PointHomeUtil;
import app.core.RemoteConfigLoader;
import app.database.GGulStore;
import kakao.KakaoInitializer;
import migration.DatabaseMigration;
import prefs.AppPreferences;
import kotlin.Unit;
import startup.BaseContextInstaller;

public class AppApplication extends Application implements LifecycleEventObserver {

    /**
     * Volatile so a thread other than the one that ran onCreate sees the published instance; it
     * stays null until the manifest bundle check in onCreate passes.
     */
    private static volatile AppApplication instance = null;
    private static volatile Activity currentActivity = null;

    /**
     * Cleared by finishAllActivities before it closes the task, so the next start does not inherit
     * a suppressed state.
     */
    private boolean suppressLockScreen = false;
    private boolean notificationEnabled = false;
    private boolean screenOffDelayPending = false;
    /**
     * Created while the Application is constructed on the main thread, so resetRunnable is
     * delivered on the main looper.
     */
    private final Handler handler = new Handler();
    private final Runnable resetRunnable = this::clearScreenOffDelay;


    /**
     * Logs only when lock screen is enabled in preferences and the lock screen is activated, not
     * snoozed and not off until reboot. Remaining count is pot capacity minus stored items, times
     * the reward interval: with capacity 10, 4 stored and interval 5, it logs 6 remaining and 30.
     * The remaining count goes negative if the store holds more than the capacity.
     */
    private void logGGulStatus() {
        if (AppPreferences.getInstance(this).isLockScreenEnabled()) {
            boolean isActive = BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed() && !BuzzScreen.getInstance().isDeactivatedUntilReboot();
            if (isActive) {
                int currentGGulCount = GGulStore.countItems();
                int gGulPotFullCount = GgulTimeChecker.getPotFullCount();
                int toEndGGulCount = gGulPotFullCount - currentGGulCount;
                int toEndGGulMinute = toEndGGulCount * GgulTimeChecker.getRewardInterval();
                if (AppConfig.loggable) Log.i(AppConfig.appNameUpper, "AppApplication -> GGulNotificationReceiver -> onReceive -> {\n" +
                        "\tcurrentGGulCount: " + currentGGulCount + ",\n" +
                        "\tgGulPotFullCount: " + gGulPotFullCount + ",\n" +
                        "\ttoEndGGulCount: " + toEndGGulCount + ",\n" +
                        "\ttoEndGGulMinute: " + toEndGGulMinute + ",\n" +
                        "\tgetGGulFullNoti: " + AppPreferences.getInstance(this).getGGulFullNoti() + "\n}");
            }
        }
    }

    public static AppApplication getInstance() {
        // Throws if onCreate has not yet published the instance, if onCreate aborted on a missing
        // manifest bundle, or after onTerminate.
        if (instance == null) throw new IllegalStateException("this application does not inherit AppApplication");
        return instance;
    }

    /**
     * Any meta-data type is turned into text with toString, so an integer value 5 becomes "5" and
     * a boolean false becomes the non-empty "false". A missing key returns "", which every loader
     * treats as missing through TextUtils.isEmpty.
     */
    private String getBundleString(Bundle bundle, String key) {
        if (bundle.get(key) != null) {
            return bundle.get(key).toString();
        } else {
            return "";
        }
    }

    private void loadAwsConfig(Bundle bundle) {
        String s3Domain = getBundleString(bundle, "aws.s3.domain");
        String identityPoolId = getBundleString(bundle, "aws.identity.pool.id");
        String bucketName = getBundleString(bundle, "aws.bucket.name");
        String bucketKey = getBundleString(bundle, "aws.bucket.key");
        String fileProvider = getBundleString(bundle, "file.provider");
        // Checks run in order and the first empty value throws. AppConfig is written only when all
        // five keys are present, so it is never left half-filled.
        if (TextUtils.isEmpty(s3Domain)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(identityPoolId)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(bucketName)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(bucketKey)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(fileProvider)) throw new RuntimeException("Manifest.xml load error");
        {
            AppConfig.awsS3Domain = s3Domain;
            AppConfig.awsIdentityPoolId = identityPoolId;
            AppConfig.awsBucketName = bucketName;
            AppConfig.awsBucketKey = bucketKey;
            AppConfig.fileProvider = fileProvider;
        }
    }

    private void initZenvitecSdk() {
        final BuzzBenefitConfig buzzBenefitConfig = new BuzzBenefitConfig.Builder(AppConfig.ServiceIds.fixedId).build();
        // The callback only logs; nothing else waits on it, so later onCreate steps run without
        // knowing whether this SDK has finished initializing.
        ZenvitecSdk.initialize(this, buzzBenefitConfig, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                Log.i(AppConfig.appNameUpper, "AppApplication -> Sdk.initialize");
                return null;
            }
        });
    }

    private void initBuzzScreen(Bundle bundle) {
        String buzzAppKey = getBundleString(bundle, "com.zenvitec.APP_KEY");
        if (TextUtils.isEmpty(buzzAppKey)) throw new RuntimeException("Manifest.xml load error");
        // replace removes every "app-pub-" occurrence, so "app-pub-123" is passed as "123", and a
        // key without the prefix is passed unchanged.
        BuzzScreen.init(
                buzzAppKey.replace("app-pub-", ""),
                this,
                BuzzNewLockScreenActivity.class,
                R.drawable.lock_screen_ads_null);

        // The same notification config object returned here is changed in place by the setters
        // below; nothing is written back.
        BuzzScreen.getInstance().setSettings(BuzzScreen.Settings.FINISH_IN_SEC, 0);
        LockerServiceNotificationConfig LS_NC = BuzzScreen.getInstance().getLockerServiceNotificationConfig();
        LS_NC.setTitle(getString(R.string.app_lock_screen_notification_title));
        LS_NC.setText(getString(R.string.app_lock_screen_notification_message));
        LS_NC.setSmallIconResourceId(R.drawable.icon_notification_status);
        LS_NC.setLargeIconResourceId(R.mipmap.ic_zzal_launcher);
        LS_NC.setShowAlways(true);
    }

    private void loadFingerprintConfig(Bundle bundle) {
        String androidKeystoreKey = getBundleString(bundle, "config.fingerprint.key");
        if (TextUtils.isEmpty(androidKeystoreKey)) throw new RuntimeException("Manifest.xml load error");
        else AppConfig.fingerprintKey = androidKeystoreKey;
    }

    private void loadConveyConfig(Bundle bundle) {
        String domain = getBundleString(bundle, "api.domain");
        String pointhomeDomain = getBundleString(bundle, "api.pointhome.domain");
        // Only the main API domain is required; the point-home domain is stored even when empty.
        if (TextUtils.isEmpty(domain)) throw new RuntimeException("Manifest.xml load error");
        else {
            ConveyConfiguration.URL = domain;
            ConveyConfiguration.POINTHOME_URL = pointhomeDomain;
            // The three logging switches come from boolean resources, not from the manifest, so
            // they can differ per build resource set.
            ConveyConfiguration.AllowResponseLog = getResources().getBoolean(R.bool.config_convey_allow_log_response);
            ConveyConfiguration.AllowHttpLog = getResources().getBoolean(R.bool.config_convey_allow_log_http);
            ConveyConfiguration.AllowTimeLapsLog = getResources().getBoolean(R.bool.config_convey_allow_log_timelaps);
            // Holds the Application context rather than an activity, so the stored reference
            // outlives any screen.
            ConveyConfiguration.context = this;
        }
    }

    /**
     * Must run before any default Realm is opened. A file at a schema version below 14 is upgraded
     * through DatabaseMigration when opened, so a model change needs a higher version here and a
     * matching migration step.
     */
    private void initRealm() {
        Realm.init(this);
        RealmConfiguration config = new RealmConfiguration.Builder()
                .name(AppConfig.realmFileName)
                .schemaVersion(14L)
                .migration(new DatabaseMigration())
                .allowWritesOnUiThread(true)
                .build();
        Realm.setDefaultConfiguration(config);
    }

    private void loadStoreConfig(Bundle bundle) {
        String storeUrl = getBundleString(bundle, "store.url");
        String storeMd_code = getBundleString(bundle, "store.mdcode");
        String storeGubun = getBundleString(bundle, "store.gubun");
        String storePhoneGubun = getBundleString(bundle, "store.phone.gubun");
        String storeEnv = getBundleString(bundle, "store.env");
        String storeGate = getBundleString(bundle, "store.gate");
        String storeCardYn = getBundleString(bundle, "store.card.yn");
        String storeTopLayer = getBundleString(bundle, "store.top.layer");
        String storeLayerColorNum = getBundleString(bundle, "store.layer.color.num");
        String storeCallbackSchemas = getBundleString(bundle, "store.callback.schemas");
        // All ten store values are mandatory and are assigned together only after every check
        // passes.
        if (TextUtils.isEmpty(storeUrl)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeMd_code)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeGubun)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storePhoneGubun)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeEnv)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeGate)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeCardYn)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeTopLayer)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeLayerColorNum)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(storeCallbackSchemas)) throw new RuntimeException("Manifest.xml load error");
        else {
            AppConfig.storeUrl = storeUrl;
            AppConfig.storeMdCode = storeMd_code;
            AppConfig.storeGubun = storeGubun;
            AppConfig.storePhoneGubun = storePhoneGubun;
            AppConfig.storeEnv = storeEnv;
            AppConfig.storeGate = storeGate;
            AppConfig.storeCardYn = storeCardYn;
            AppConfig.storeTopLayer = storeTopLayer;
            AppConfig.storeLayerColorNum = storeLayerColorNum;
            AppConfig.storeCallbackSchemas = storeCallbackSchemas;
        }
    }

    private void loadOAuthConfig(Bundle bundle) {
        String naverClientId = getBundleString(bundle, "com.naver.oauth.client.id");
        String naverClientSecret = getBundleString(bundle, "com.naver.oauth.client.secret");
        String googleIdTokenRequest = getBundleString(bundle, "com.google.oauth.request.id.token");
        // Both Naver values and the Google token request id are required; the first empty one
        // aborts startup.
        if (TextUtils.isEmpty(naverClientId)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(naverClientSecret)) throw new RuntimeException("Manifest.xml load error");
        else if (TextUtils.isEmpty(googleIdTokenRequest)) throw new RuntimeException("Manifest.xml load error");
        else {
            AppConfig.naverClientId = naverClientId;
            AppConfig.naverClientSecret = naverClientSecret;
            AppConfig.googleIdTokenRequest = googleIdTokenRequest;
        }
    }

    private boolean isScreenInteractive() {
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Used to tell a move to the background while the screen is on apart from a stop caused by
        // the screen turning off.
        return powerManager.isInteractive();
    }

    private void clearScreenOffDelay() {
        screenOffDelayPending = false;
    }

    /** The application's context, for the helpers that LandingUtil and the screens call without one. */
    public static Context getAppContext() {
        return getInstance().getApplicationContext();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so the static instance is still null at this point.
        BaseContextInstaller.install(this);
    }

    public void finishAllActivities(Activity activity) {
        // Resets suppression before closing the task, so the lock screen is not left suppressed.
        setSuppressLockScreen(false);
        try {
            // If finishAffinity throws, the exception is reported to Crashlytics and only the
            // given activity is finished.
            activity.finishAffinity();
        } catch (Exception exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            activity.finish();
        }
    }

    public boolean getNotificationEnabled() {
        return notificationEnabled;
    }

    public boolean getScreenOffDelayPending() {
        return screenOffDelayPending;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Bundle bundle = CommonUtils.getComponentMetaData(this);
        // Throws before instance is set, so getInstance keeps failing for the life of a process
        // whose manifest bundle cannot be read.
        if (bundle == null) throw new RuntimeException("Manifest.xml load error");
        instance = this;
        // Initializes Firebase from resources only when no app exists yet, which avoids a
        // duplicate default app; requireNonNull throws if the resources hold no options.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseOptions options = Objects.requireNonNull(FirebaseOptions.fromResource(this));
            FirebaseApp.initializeApp(this, options);
        }
        // Forces light mode for every screen regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Each load step can throw on a missing key, which ends onCreate, so no later step runs
        // after a failed one.
        loadConveyConfig(bundle);
        loadOAuthConfig(bundle);
        // The Kakao app key resource is read twice: once as the key and once prefixed with
        // "kakao".
        KakaoInitializer.initialize(this, getString(R.string.config_kakao_app_key), "kakao" + getString(R.string.config_kakao_app_key), Boolean.TRUE);
        loadAwsConfig(bundle);
        loadStoreConfig(bundle);
        initRealm();
        loadFingerprintConfig(bundle);
        RemoteConfigLoader.fetchRemoteConfig();
        ChannelIoInitializer.initChannelIo(this);
        initBuzzScreen(bundle);
        initZenvitecSdk();

        Rewardrop.init(getString(R.string.config_ofw_ive_appcode));

        ADCashSDK.Builder builder = new ADCashSDK.Builder(
                this,
                getString(R.string.adcash_app_id),
                getString(R.string.adcash_app_secret));
        builder.setStoreUrl("https://www.zenrovel.com");
        builder.build();

        PointHomeUtil.initialize(this, "YOUR_APP_KEY", "YOUR_APP_SECRET");

        // Registered last, so lifecycle callbacks arrive only after every SDK above has been set
        // up.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // ProcessLifecycleOwner sends ON_STOP when the last visible activity stops, after a short
        // delay, not once per activity.
        if (event == Lifecycle.Event.ON_STOP) {
            if (isScreenInteractive()) {
                logGGulStatus();
            }
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Clears the static reference so getInstance throws from this point on.
        instance = null;
    }

    public boolean getSuppressLockScreen() {
        return suppressLockScreen;
    }

    public void setNotificationEnabled(boolean enabled) {
        notificationEnabled = enabled;
    }

    /**
     * Sets the flag at once; the posted reset later clears it whether or not the delay is still
     * wanted.
     */
    public void startScreenOffDelay() {
        screenOffDelayPending = true;
        // The flag is cleared again after one minute
        handler.postDelayed(resetRunnable, 60_000);
    }

    public void cancelScreenOffDelay() {
        // Clears the flag at once; the already posted reset still runs later and sets it to false
        // again.
        screenOffDelayPending = false;
    }

    public void setSuppressLockScreen(boolean enabled) {
        suppressLockScreen = enabled;
    }
}
