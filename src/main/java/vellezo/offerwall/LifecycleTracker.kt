/*
 * Receives activity lifecycle callbacks for the app once registered with the Application. It
 * counts started activities across the whole app, and when the count falls to zero it marks the ad
 * and placement caches dirty and sends impressions through the ready instance. For the offer
 * wall's list, detail and support screens, and for the ready instance's current activity, it
 * refreshes installed packages on resume and connects or disconnects the tracking logger on start
 * and stop.
 */
package vellezo.offerwall

import android.app.Activity
import android.app.Application
import android.os.Bundle
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.ui.activity.OfwDetailActivity
import co.vellezo.offerwall.ui.activity.OfwListActivity
import co.vellezo.offerwall.ui.activity.OfwSupportActivity
import offerwall.ui.OfwLog

internal object LifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Counts every activity, not only filtered ones, so zero means none of the app's activities is
     * started.
     */
    private var startedCount = 0

    private val activityFilter = { activity : Activity ->
        when(activity) {
            is OfwListActivity -> true
            is OfwDetailActivity -> true
            is OfwSupportActivity -> true
            else -> {
                // Any other activity matches only if it is the ready instance's current activity;
                // with no ready instance this is false.
                activity == VellezoSdk.getReadyInstance()?.currentActivity
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) {
        if (activityFilter(activity)) {
            VellezoSdk.notifyInstalledPackages()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStarted(activity: Activity) {
        startedCount += 1
        if (activityFilter(activity)) {
            AOLumberjack.getInstance()?.connectActivity(activity)
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (activity is OfwListActivity ||
            activity == VellezoSdk.getReadyInstance()?.currentActivity) {
            // the result is not used; the count is decremented for every activity
        }
        // Example: two activities started, one stops, the count becomes 1 and nothing is flushed;
        // when the second stops it becomes 0.
        startedCount -= 1
        if (startedCount == 0) {
            OfwLog.log("cache is dirty - background")
            VellezoSdk.let { sdk ->
                sdk.adRepository.cacheIsDirty = true
                sdk.adRepository.placementCacheIsDirty = true
            }
            VellezoSdk.getReadyInstance()?.sendImpressions()
        }
        if (activityFilter(activity)) {
            AOLumberjack.getInstance()?.disconnectActivity(activity, true)
        }
    }
}
