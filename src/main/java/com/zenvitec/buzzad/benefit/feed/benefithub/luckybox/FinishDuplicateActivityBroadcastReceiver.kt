package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Finishes its lucky box page when a newer one opens: each page broadcasts its own hash as it is
 * created, and every other page that hears it finishes.
 */
internal class FinishDuplicateActivityBroadcastReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.getIntExtra("BROADCASTING_ACTIVITY_HASH_KEY", activity.hashCode()) != activity.hashCode()) {
            activity.finish()
        }
    }
}
