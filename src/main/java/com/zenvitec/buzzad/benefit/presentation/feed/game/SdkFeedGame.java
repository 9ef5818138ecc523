/*
 * Declares how the feed drives a game module. The module is set up with the application and app
 * id, then given a profile with an ad id. Its enabled flag is read and set, a launch check
 * resolves before the start, and the start hands its outcome to a listener. Notification status,
 * action, service config and count are handled separately.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.game;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zenvitec.buzzad.benefit.RouletteLaunchListener;
import com.zenvitec.buzzad.benefit.externalprofile.domain.model.ExternalProfile;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationAction;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationServiceConfig;
import com.zenvitec.buzzad.benefit.roulette.RouletteNotificationStatusListener;

import io.reactivex.Single;

/** A game module (the roulette) that the feed can launch, as the SDK drives it. */
public interface SdkFeedGame {
    boolean isIntegrated();

    void init(Application application, String appId);

    boolean isProfileSet();

    void setProfile(ExternalProfile externalProfile, String adId);

    boolean isZenvitecEnabled();

    void setZenvitecEnabled(boolean enabled);

    /** Resolves to whether the game can be started now. */
    Single<Boolean> launch(Context context);

    boolean isAvailable();

    void start(Activity activity, RouletteLaunchListener listener);

    boolean getNotificationStatus();

    /**
     * Setting the status needs a Context and reports back through the listener, while
     * getNotificationStatus answers at once.
     */
    void setNotificationStatus(Context context, boolean notificationStatus, RouletteNotificationStatusListener listener);

    void setNotificationAction(RouletteNotificationAction action);

    void setNotificationServiceConfig(RouletteNotificationServiceConfig config);

    /**
     * The count comes as a Single, so callers subscribe to get it.
     */
    Single<Integer> getNotificationCount();
}
