/*
 * Base for SDK screens that a finish broadcast can close. Each instance registers its own
 * ActivityFinishBroadcastReceiver in onCreate and unregisters it in onDestroy. Subclasses supply
 * the tag the receiver matches against and the page that is reported when the activity finishes.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import com.zenvitec.booster.external.BuzzBoosterActivityTag
import com.zenvitec.booster.external.Page
import com.zenvitec.booster.internal.feature.notification.presentation.NotificationEntryActivity
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker

abstract class DestroyableAppCompatActivity : NotificationEntryActivity() {
    abstract val buzzBoosterActivityTag: BuzzBoosterActivityTag
    abstract val buzzBoosterPage: Page

    private var finishReceiver: ActivityFinishBroadcastReceiver? = null

    private fun registerFinishReceiver() {
        finishReceiver = ActivityFinishBroadcastReceiver(this)
        val filter = IntentFilter().apply {
            addAction(ActivityFinishBroadcastReceiver.FINISH_ACTIVITY_ACTION)
        }
        // From Upside Down Cake an export flag is required for runtime-registered receivers, and
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        if (SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(finishReceiver, filter)
        }
    }

    private fun unregisterFinishReceiver() {
        finishReceiver?.let {
            unregisterReceiver(it)
            // Clearing the field makes a later call a no-op.
            finishReceiver = null
        }
    }

    override fun finish() {
        super.finish()
        // Each call to finish records a session end, including the calls the receiver makes.
        UserEventTracker.trackPageSessionEnd(buzzBoosterPage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerFinishReceiver()
    }

    override fun onDestroy() {
        unregisterFinishReceiver()
        super.onDestroy()
    }
}
