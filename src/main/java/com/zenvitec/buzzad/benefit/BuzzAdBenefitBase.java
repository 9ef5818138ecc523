package com.zenvitec.buzzad.benefit;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitBaseComponent;
import com.zenvitec.buzzscreen.sdk.permission.notification.PostNotificationPermissionHelper;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper;
import com.zenvitec.config.RemoteConfigs;
import com.zenvitec.lib.config.RemoteConfig;

/**
 * The base module's process-wide holder. init() builds it from the base component, which fills
 * its fields.
 */
public class BuzzAdBenefitBase {
    /** BuzzInsight (BenefitBI) is set up only when this is on. */
    public static boolean isBuzzInsightEnabled = false;

    private static volatile BuzzAdBenefitBase instance;

    public BuzzAdBenefitCore core;
    public BuzzAdBenefitBaseConfig config;
    public BuzzAdBenefitRemoteConfig buzzAdBenefitRemoteConfig;
    public PostNotificationPermissionHelper postNotificationPermissionHelper;
    public BuzzAdBenefitBaseComponent benefitBaseComponent;
    /** On once the booster SDK is set up beside this one; the app sets none up. */
    public boolean buzzBoosterEnabled = false;
    private final BuzzBannerWrapper buzzBanner = new BuzzBannerWrapper();

    public static void init(@NonNull BuzzAdBenefitBaseComponent component) {
        BuzzAdBenefitBase base = new BuzzAdBenefitBase();
        component.inject(base);
        base.benefitBaseComponent = component;
        instance = base;
    }

    /** Throws until init() has run. */
    @NonNull
    public static BuzzAdBenefitBase getInstance() {
        BuzzAdBenefitBase base = instance;
        if (base == null) {
            throw new IllegalStateException("BuzzAdBenefitBase is not initialized");
        }
        return base;
    }

    @NonNull
    public BuzzAdBenefitCore getCore() {
        return core;
    }

    @NonNull
    public BuzzAdBenefitBaseConfig getConfig() {
        return config;
    }

    @NonNull
    public RemoteConfigs getRemoteConfigs() {
        return buzzAdBenefitRemoteConfig.getRemoteConfigs();
    }

    public boolean isBuzzBoosterEnabled() {
        return buzzBoosterEnabled;
    }

    /** The remote settings as the unit's screens read them. */
    @NonNull
    public RemoteConfig getRemoteConfig(@NonNull String unitId) {
        return new RemoteConfig(getRemoteConfigs());
    }

    @NonNull
    public BuzzBannerWrapper getBuzzBanner() {
        return buzzBanner;
    }
}
