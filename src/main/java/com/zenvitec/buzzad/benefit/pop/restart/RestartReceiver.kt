package com.zenvitec.buzzad.benefit.pop.restart

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.zenvitec.lib.BuzzLog

/**
 * Enabled only while the app has a pop config (BuzzBenefitInternal switches it); after a reboot or
 * an update it brings the app's process up, so that the Application sets the SDK up again.
 */
class RestartReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        BuzzLog.d("RestartReceiver", "restart: ${intent.action}")
    }
}
