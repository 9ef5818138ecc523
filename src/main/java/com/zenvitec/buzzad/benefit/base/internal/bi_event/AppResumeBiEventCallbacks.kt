/*
 * Counts the activities that are started. When the count goes from zero to one, it sends the app
 * resume event through GeneralEventTracker. It has to be registered with the Application to
 * receive these callbacks.
 */
package com.zenvitec.buzzad.benefit.base.internal.bi_event

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Tracks the app coming back to the foreground: the first activity started after none was. */
class AppResumeBiEventCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * The number of activities between onStart and onStop.
     */
    private var startedActivities = 0

    override fun onActivityStarted(activity: Activity) {
        // The post-increment tests the old value: at 0 the event is tracked and the count becomes
        // 1, while a second start at 1 tracks nothing. The app's first start counts as well.
        if (startedActivities++ == 0) GeneralEventTracker.trackEventTypeAppResume()
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard keeps the count from going below zero when a stop arrives without a matching
        // start.
        if (startedActivities > 0) startedActivities--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) = Unit
}
