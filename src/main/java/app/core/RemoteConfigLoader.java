/*
 * Keeps each config section in a static field that starts as a fresh default object. Callers get
 * the held objects themselves, not copies, so a change one caller makes is seen by every other
 * caller. fetchRemoteConfig replaces every field with a new default object. After that, a
 * reference taken earlier still points to the old instance, and changes made through it are no
 * longer seen through the getters.
 */
package app.core;

import com.zalsatix.aos.biz.entity.domain.AdConfig;
import com.zalsatix.aos.biz.entity.domain.AdWidgetConfig;
import com.zalsatix.aos.biz.entity.domain.TimedReward;

import java.util.ArrayList;
import java.util.List;

import app.config.AdsDefaults;
import app.config.AppConfig;
import app.config.RemoteConfig;
import app.config.ServiceConfig;
import app.config.TicketText;

/**
 * Holds the app's remote config sections. fetchRemoteConfig (run by AppApplication at start)
 * sets every section to the defaults that the app ships with; no remote config service is
 * reached here, so those defaults stand.
 */
public final class RemoteConfigLoader {

    private static RemoteConfig serviceConfig = new RemoteConfig();
    private static ServiceConfig inviteConfig = new ServiceConfig();
    private static AppConfig ggulPotConfig = new AppConfig();
    private static AdConfig inAppAdsConfig = new AdConfig();
    private static AdWidgetConfig pointHomeConfig = new AdWidgetConfig();
    private static AdsDefaults gameAdsConfig = new AdsDefaults();
    private static TicketText normalTicketConfig = new TicketText();
    /**
     * The list is handed out as is and can be changed by callers. It stays empty until one of them
     * adds to it.
     */
    private static List<TimedReward> lockScreenGgulLandingRewardList = new ArrayList<>();

    private RemoteConfigLoader() {
    }

    /**
     * New objects are made even though they hold the same defaults, which drops any change made to
     * the earlier ones.
     */
    public static void fetchRemoteConfig() {
        serviceConfig = new RemoteConfig();
        inviteConfig = new ServiceConfig();
        ggulPotConfig = new AppConfig();
        inAppAdsConfig = new AdConfig();
        pointHomeConfig = new AdWidgetConfig();
        gameAdsConfig = new AdsDefaults();
        normalTicketConfig = new TicketText();
        lockScreenGgulLandingRewardList = new ArrayList<>();
    }

    /**
     * Returns the same object as getServiceRemoteConfig.
     */
    public static RemoteConfig getInstance() {
        return serviceConfig;
    }

    public static RemoteConfig getServiceRemoteConfig() {
        return serviceConfig;
    }

    public static ServiceConfig getInviteRemoteConfig() {
        return inviteConfig;
    }

    public static AppConfig getGgulPotConfig() {
        return ggulPotConfig;
    }

    public static AdConfig getInAppAdsConfig() {
        return inAppAdsConfig;
    }

    /**
     * Same object as getInAppAdsConfig.
     */
    public static AdConfig getAdConfig() {
        return inAppAdsConfig;
    }

    public static AdWidgetConfig getPointHomeConfig() {
        return pointHomeConfig;
    }

    /**
     * Same object as getPointHomeConfig.
     */
    public static AdWidgetConfig getFeatureConfig() {
        return pointHomeConfig;
    }

    public static AdsDefaults getGameAdsConfig() {
        return gameAdsConfig;
    }

    public static TicketText getNormalTicketConfig() {
        return normalTicketConfig;
    }

    public static List<TimedReward> getLockScreenGgulLandingRewardList() {
        return lockScreenGgulLandingRewardList;
    }
}
