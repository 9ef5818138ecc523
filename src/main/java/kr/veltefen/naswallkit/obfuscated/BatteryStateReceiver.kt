/*
 * Copies three extras from a battery-changed broadcast into NasWallConfig, then unregisters the
 * receiver held by BatteryMonitor, marks it Finished and calls the listener.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/** Reads battery details from one battery-changed broadcast, then unregisters itself. */
internal class BatteryStateReceiver(@JvmField val listener: () -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, so the receiver stays registered and the listener is not
        // called.
        if (intent.action != Intent.ACTION_BATTERY_CHANGED) {
            return
        }
        NasWallConfig.language = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY).orEmpty()
        NasWallConfig.retryCount = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)
        NasWallConfig.maxRetries = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)
        // This unregisters the receiver stored in BatteryMonitor.player, not necessarily this
        // instance, so that field must hold this receiver.
        context.unregisterReceiver(BatteryMonitor.player)
        BatteryMonitor.player = null
        BatteryMonitor.state = PlayerState.Finished
        listener.invoke()
    }
}
