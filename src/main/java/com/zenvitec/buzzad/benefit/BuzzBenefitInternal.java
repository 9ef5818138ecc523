/*
 * Creates and holds the single SDK entry object for the process and runs the setup that follows.
 * Under a class-wide lock, init rewrites the config for the pop unit, toggles the pop restart
 * receiver and builds the dependency component. It then publishes the component's provider,
 * injects and initializes the base and optional parts, and registers a session-ready receiver.
 * Each session-ready broadcast runs four remote tasks together on IO threads. When all of them
 * have ended, by success or failure, the caller's Runnable, if given, runs on the main thread. The
 * static accessors log an error and return null until init has assigned the instance.
 */
package com.zenvitec.buzzad.benefit;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.base.internal.bi_event.AppResumeBiEventCallbacks;
import com.zenvitec.buzzad.benefit.base.internal.bi_event.GeneralEventTracker;
import com.zenvitec.buzzad.benefit.buzzbanner.BuzzBannerFamiliesAgeVerifier;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.SessionReadyListenerInternal;
import com.zenvitec.buzzad.benefit.core.models.UserProfileInternal;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitProvider;
import com.zenvitec.buzzad.benefit.interactor.PopInteractor;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;
import com.zenvitec.buzzad.benefit.pop.PopConfigInternal;
import com.zenvitec.buzzad.benefit.pop.restart.RestartReceiver;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;
import com.zenvitec.buzzad.benefit.util.InquiryManager;
import com.zenvitec.buzzad.benefit.util.SessionEventBroadcastManager;
import com.zenvitec.buzzbenefit.BuzzBenefitConfig;
import com.zenvitec.buzzbenefit.PrivacyPolicyManager;
import com.zenvitec.dagger.base.Injection;
import com.zenvitec.entrypoint.BuzzEntryPoint;
import com.zenvitec.lib.BuzzLog;

import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Pair;

public class BuzzBenefitInternal {
    /**
     * volatile so getInstance, which takes no lock, sees the reference written inside init's
     * synchronized block.
     */
    static volatile BuzzBenefitInternal instance;
    private final BuzzBenefitConfig config;
    public final BuzzAdBenefitProvider buzzAdBenefitProvider;
    PrivacyPolicyManager privacyPolicyManager;
    /**
     * Read by every create*Task method. This class never assigns it, so the component injection in
     * init has to fill it before a session-ready broadcast arrives.
     */
    BuzzAdBenefitRemoteConfigService remoteConfigService;
    /**
     * Set directly in init after injection, then passed to the banner age verifier.
     */
    IsRestrictedByFamiliesPolicyUseCase restrictedByFamiliesPolicyUseCase;

    private static final String TAG = "BuzzBenefit";

    BuzzBenefitInternal(Context context, BuzzBenefitConfig config, BuzzAdBenefitProvider buzzAdBenefitProvider) {
        this.buzzAdBenefitProvider = buzzAdBenefitProvider;
        this.config = config;
    }

    private Context getComponentContext() {
        return buzzAdBenefitProvider.buzzAdBenefitComponent.getContext();
    }

    /**
     * Reads from the BuzzAdBenefitBase singleton, not from this object, so it works only after
     * init has run BuzzAdBenefitBase.init.
     */
    @NonNull public BuzzAdBenefitCore getCore() {
        return BuzzAdBenefitBase.getInstance().core;
    }

    public BuzzBenefitConfig getConfig() {
        return config;
    }

    @Nullable
    public static BuzzBenefitInternal getInstance() {
        return instance;
    }

    @Nullable
    public static PrivacyPolicyManager getPrivacyPolicyManager() {
        final BuzzBenefitInternal instance = getInstance();
        // Before init this logs and returns null instead of throwing.
        if (instance == null) {
            BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
            return null;
        }
        return instance.privacyPolicyManager;
    }

    public static void registerSessionReadyBroadcastReceiver(@NonNull Context context, @NonNull BroadcastReceiver broadcastReceiver) {
        // The profile passed along is null when init has not run yet.
        SessionEventBroadcastManager.registerSessionReadyBroadcastReceiver(context, broadcastReceiver, getUserProfile());
    }

    @Deprecated
    public static void unregisterSessionReadyBroadcastReceiver(@NonNull Context context, @NonNull BroadcastReceiver broadcastReceiver) {
        // The context is ignored; only the receiver is used to unregister.
        unregisterSessionReadyBroadcastReceiver(broadcastReceiver);
    }

    public static void unregisterSessionReadyBroadcastReceiver(@NonNull BroadcastReceiver broadcastReceiver) {
        SessionEventBroadcastManager.unregisterSessionReadyBroadcastReceiver(broadcastReceiver);
    }

    public static void updateUserProfileAndSession(@NonNull UserProfileInternal userProfile,
                                                   @Nullable SessionReadyListenerInternal sessionReadyListener) {
        // Goes straight to the BuzzAdBenefitBase singleton rather than through getInstance(), so
        // it relies on BuzzAdBenefitBase.init having run.
        BuzzAdBenefitBase.getInstance().getCore()
                .updateUserProfileAndSession(userProfile, sessionReadyListener);
    }

    @SuppressLint("AndroidLogIssue")
    public void showInquiryPage(Context context) {
        InquiryManager.showInquiryPage(context);
    }

    @Nullable
    public static UserProfileInternal getUserProfile() {
        final BuzzBenefitInternal instance = getInstance();
        if (instance == null) {
            BuzzLog.e(TAG, "BuzzBenefit is not initialized. Check `BuzzBenefit.init` method.");
            return null;
        }
        return instance.getCore().getUserProfile();
    }

    /**
     * The whole body runs under the class lock, so two concurrent first calls build only one
     * instance. Any later call skips setup and returns the existing instance, ignoring its config
     * and Runnable.
     */
    public static BuzzBenefitInternal init(@NonNull Context context, @NonNull BuzzBenefitConfig initialConfig, @Nullable Runnable sessionReadyInitializer) {
        synchronized (BuzzBenefitInternal.class) {
            if (instance == null) {
                BuzzLog.setEnabled(false);
                BuzzLog.d(TAG, "BuzzBenefit:init()");
                // From here on only modifiedConfig is used, so the pop rewrite reaches the
                // receiver toggle, the component and the instance.
                BuzzBenefitConfig modifiedConfig = applyPopConfig(context, initialConfig);
                updatePopRestartReceiver(context.getApplicationContext(), modifiedConfig);
                BuzzAdBenefitProvider buzzAdBenefitProvider = new BuzzAdBenefitProvider();

                BuzzAdBenefitComponent buzzAdBenefitComponent = buzzAdBenefitProvider.createBuzzAdBenefitComponent(context.getApplicationContext(), modifiedConfig);
                // The provider is published in the shared map and to PopInteractor before the
                // instance exists, so it is already reachable when injection and the later steps
                // run.
                Injection.INSTANCE.getProviderMap().put("BuzzAdBenefit", buzzAdBenefitProvider);
                PopInteractor.initPopProvider(buzzAdBenefitProvider);

                // Assigned before injection, so the later steps in this block, and getInstance()
                // on this thread, see it.
                instance = new BuzzBenefitInternal(context.getApplicationContext(), modifiedConfig, buzzAdBenefitProvider);

                buzzAdBenefitComponent.inject(instance);

                BuzzAdBenefitBaseComponent buzzAdBenefitBaseComponent = buzzAdBenefitComponent.getBuzzAdBenefitBaseComponent();

                // When enabled, BI setup runs before BuzzAdBenefitBase.init and takes the base
                // component and the component's Retrofit directly.
                if (BuzzAdBenefitBase.isBuzzInsightEnabled) {
                    BuzzLog.d(TAG,"BuzzAdBenefit:init() INIT BuzzInsight because it is enabled");
                    BenefitBI.init(context, modifiedConfig.getAppId(), buzzAdBenefitBaseComponent, buzzAdBenefitComponent.getRetrofit());
                } else {
                    BuzzLog.d(TAG,"BuzzAdBenefit:init() SKIP BuzzInsight init because it is disabled");
                }
                // Must come before the banner check below, which reads
                // BuzzAdBenefitBase.getInstance().
                BuzzAdBenefitBase.init(buzzAdBenefitBaseComponent);

                try {
                    // A failure here only logs a warning; setup continues.
                    BuzzEntryPoint.Companion.init(context, buzzAdBenefitComponent);
                } catch (Exception e) {
                    BuzzLog.w(TAG, "BuzzEntryPoint init failed: " + e.getMessage());
                }

                // The callback runs inside the lock. If it calls init again, the reentrant lock
                // lets it through, and it returns the already-assigned instance without redoing
                // setup.
                modifiedConfig.invokeOnInitialized(context);

                instance.restrictedByFamiliesPolicyUseCase = buzzAdBenefitComponent.getIsRestrictedByFamiliesPolicyUseCase();
                // The age verifier is installed only when the banner reports itself integrated;
                // otherwise the use case is stored but not used here.
                if (BuzzAdBenefitBase.getInstance().getBuzzBanner().isIntegrated()) {
                    BuzzAdBenefitBase.getInstance().getBuzzBanner().setBuzzBannerAgeVerifier(new BuzzBannerFamiliesAgeVerifier(instance.restrictedByFamiliesPolicyUseCase));
                }
                // Registered after the base is initialized, so remote tasks started by a
                // session-ready broadcast can reach BuzzAdBenefitBase.
                instance.registerSessionReadyInitializer(sessionReadyInitializer);
                // App-open is tracked once per first init. The lifecycle callbacks registered next
                // assume the application context is an Application; the cast throws
                // ClassCastException otherwise.
                GeneralEventTracker.INSTANCE.trackEventTypeInitSdkNameAppOpen();
                ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new AppResumeBiEventCallbacks());
            }
            // Outside the if, so every call, first or not, returns the same instance.
            return instance;
        }
    }

    private void registerSessionReadyInitializer(Runnable sessionReadyInitializer) {
        // The receiver stays registered, so every session-ready broadcast reruns all four tasks
        // and then the Runnable.
        final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                runInitTasks(context, sessionReadyInitializer);
            }
        };
        // Registers with the component's context rather than the Context given to init.
        BuzzBenefitInternal.registerSessionReadyBroadcastReceiver(getComponentContext(), broadcastReceiver);
    }

    /**
     * Builds the remote-config, theme-mode, theme-color and banner-key tasks and combines them
     * with Completable.mergeArrayDelayError. Completion and failure are logged separately from the per-task logs.
     */
    private void runInitTasks(Context context, Runnable sessionReadyInitializer) {
        Completable remoteConfigsTask = createRemoteConfigsTask();
        Completable themeModeTask = createThemeModeTask();
        Completable themeColorTask = createThemeColorTask();
        Completable bannerAppKeyTask = createBannerAppKeyTask(context);

        // mergeArrayDelayError subscribes to all four at once and holds back errors until every
        // task ends. For example, if only the theme-color fetch fails, the other three still
        // finish. One error then reaches logRemoteConfigInitError, and
        // logAllRemoteConfigsCompleted is not called.
        Completable.mergeArrayDelayError(
                remoteConfigsTask,
                themeModeTask,
                themeColorTask,
                bannerAppKeyTask
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnTerminate(() -> {
            if (sessionReadyInitializer != null) {
                sessionReadyInitializer.run();
            }
        })
        .subscribe(
            BuzzBenefitInternal::logAllRemoteConfigsCompleted,
            BuzzBenefitInternal::logRemoteConfigInitError
        );
    }

    private Completable createThemeColorTask() {
        // Per-task logging is attached here, so a failure is logged once by its own handler and
        // again, through the merge, as the combined init error.
        return remoteConfigService.fetchBuzzBenefitWebThemeColor()
                .doOnComplete(BuzzBenefitInternal::logThemeColorSuccess)
                .doOnError(BuzzBenefitInternal::logThemeColorError);
    }

    private Completable createThemeModeTask() {
        return remoteConfigService.fetchBuzzBenefitWebThemeMode()
                .doOnComplete(BuzzBenefitInternal::logThemeModeSuccess)
                .doOnError(BuzzBenefitInternal::logThemeModeError);
    }

    /**
     * The result is a Pair, whose first and second supply the appKey and secret for
     * initBuzzBanner.
     */
    private Completable createBannerAppKeyTask(Context context) {
        return remoteConfigService.getBannerAppKeyToSecret()
                .doOnError(BuzzBenefitInternal::logBannerAppKeyError)
                .flatMapCompletable(appKeyToSecret -> initBuzzBanner(context, appKeyToSecret));
    }

    private Completable createRemoteConfigsTask() {
        return remoteConfigService.fetchRemoteConfigs()
                .doOnComplete(BuzzBenefitInternal::logRemoteConfigsSuccess)
                .doOnError(BuzzBenefitInternal::logRemoteConfigsError);
    }

    private static void logBannerAppKeyError(Throwable throwable) {
        BuzzLog.e(TAG, "getBannerAppKeyToSecret onError: " + Objects.requireNonNull(throwable.getMessage()));
    }

    private static void logThemeColorSuccess() {
        BuzzLog.d(TAG, "fetchBuzzBenefitWebThemeColor onSuccess");
    }

    private static void logThemeColorError(Throwable throwable) {
        BuzzLog.e(TAG, "fetchBuzzBenefitWebThemeColor onError: " + Objects.requireNonNull(throwable.getMessage()));
    }

    private static void logThemeModeSuccess() {
        BuzzLog.d(TAG, "fetchBuzzBenefitWebThemeMode onSuccess");
    }

    private static void logThemeModeError(Throwable throwable) {
        BuzzLog.e(TAG, "fetchBuzzBenefitWebThemeMode onError: " + Objects.requireNonNull(throwable.getMessage()));
    }

    private static void logRemoteConfigsSuccess() {
        BuzzLog.d(TAG, "fetchRemoteConfigs onSuccess");
    }

    private static void logRemoteConfigsError(Throwable throwable) {
        BuzzLog.e(TAG, "fetchRemoteConfigs onError: " + Objects.requireNonNull(throwable.getMessage()));
    }

    private static void logAllRemoteConfigsCompleted() {
        BuzzLog.d(TAG, "All remote config calls completed");
    }

    private static void logRemoteConfigInitError(Throwable throwable) {
        // When more than one task failed, the merge delivers a CompositeException, so this message
        // may stand for several errors.
        BuzzLog.e(TAG, "Remote config init failed: " + throwable.getMessage());
    }

    /**
     * Skips banner init when either value is empty. Both branches return Completable.complete(), so the returned
     * value is the same whether or not init ran.
     */
    private static CompletableSource initBuzzBanner(Context context, Pair<String, String> appKeyToSecret) {
        String appKey = appKeyToSecret.getFirst();
        String secret = appKeyToSecret.getSecond();
        // For a pair ("key", ""), the secret check trips and banner init is not called. The merged
        // tasks can still end in success, since this path completes.
        if (appKey.isEmpty() || secret.isEmpty()) {
            BuzzLog.w(TAG, "initBuzzBanner skipped due to empty appKey or secret");
        } else {
            // Runs on whatever thread delivers the pair; the observeOn in runInitTasks sits after
            // the merge and does not move this call.
            BuzzAdBenefitBase.getInstance().getBuzzBanner().init(appKey, secret, context);
            BuzzLog.d(TAG, "initBuzzBanner success");
        }
        return Completable.complete();
    }

    /**
     * The builder starts as a copy of the given config. Only when the pop module is integrated and
     * its pop config has an empty unit id is that pop config replaced by
     * PopConfigInternal.Companion.copyOf(popConfig, context); otherwise the copy is built
     * unchanged.
     */
    private static BuzzBenefitConfig applyPopConfig(Context context, BuzzBenefitConfig config) {
        BuzzBenefitConfig.Builder builder = new BuzzBenefitConfig.Builder(config);
        if (PopInteractor.isPopIntegrated()) {
            PopConfigInternal popConfig = config.getUnitConfig(PopConfigInternal.class);
            if (popConfig != null && popConfig.getUnitId().isEmpty()) {
                builder.setPopConfig(PopConfigInternal.Companion.copyOf(popConfig, context));
            }
        }

        return builder.build();
    }

    private static void updatePopRestartReceiver(Context context, BuzzBenefitConfig config) {
        // When the pop module is not integrated, the receiver's enabled state is left as it was.
        if (PopInteractor.isPopIntegrated()) {
            if (PopInteractor.hasPopConfig(config)) {
                enableComponent(context, RestartReceiver.class);
            } else {
                disableComponent(context, RestartReceiver.class);
            }
        }
    }

    private static void enableComponent(Context context, Class<?> clazz) {
        ComponentName component = new ComponentName(context, clazz);
        // The state set through PackageManager persists across restarts, and DONT_KILL_APP keeps
        // the running process from being killed by the change.
        context.getPackageManager().setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }

    private static void disableComponent(Context context, Class<?> clazz) {
        ComponentName component = new ComponentName(context, clazz);
        // Mirrors enableComponent with the disabled state, so a later init whose config has a pop
        // config turns the receiver back on.
        context.getPackageManager().setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
        );
    }
}
