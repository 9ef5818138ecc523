/*
 * Logs each activity lifecycle callback with the activity's simple class name, and for pause,
 * resume and destroy also passes a matching PointHomeSDK.LifecycleEvent to every observer that
 * PointHomeSDK.getSdkObservers returns for that activity. Create, start, stop and
 * save-instance-state callbacks only log. When the returned collection is empty, the forwarding
 * steps do nothing beyond logging.
 */
package com.zenrovel.pointhome

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.zenrovel.pointhome.core.utils.LogTracer

internal class ActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Prefix put at the start of every log line so this class's entries can be picked out.
     */
    private val TAG = "[ActivityLifecycleCallbacks]"

    override fun onActivityCreated(appActivity: Activity, savedInstanceState: Bundle?) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityCreated" }
    }

    override fun onActivityDestroyed(appActivity: Activity) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityDestroyed" }
        // The observers are looked up again on each callback, so the activity passed in decides
        // which observers get ON_DESTROYED.
        PointHomeSDK.getSdkObservers(appActivity).forEach { it.onLifecycleEvent(PointHomeSDK.LifecycleEvent.ON_DESTROYED) }
    }

    override fun onActivityPaused(appActivity: Activity) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityPaused" }
        // Pause is forwarded as ON_PAUSED; it pairs with the ON_RESUMED event sent from
        // onActivityResumed.
        PointHomeSDK.getSdkObservers(appActivity).forEach { it.onLifecycleEvent(PointHomeSDK.LifecycleEvent.ON_PAUSED) }
    }

    override fun onActivityResumed(appActivity: Activity) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityResumed" }
        PointHomeSDK.getSdkObservers(appActivity).forEach { it.onLifecycleEvent(PointHomeSDK.LifecycleEvent.ON_RESUMED) }
    }

    override fun onActivitySaveInstanceState(appActivity: Activity, outState: Bundle) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivitySaveInstanceState" }
    }

    /**
     * Start and stop are only logged; observers of PointHomeSDK get no event for them.
     */
    override fun onActivityStarted(appActivity: Activity) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityStarted" }
    }

    override fun onActivityStopped(appActivity: Activity) {
        LogTracer.i { "$TAG registerActivityLifecycleCallbacks -> ${appActivity::class.java.simpleName} -> onActivityStopped" }
    }
}
