/*
 * Wraps Context.sendBroadcast so that each intent is sent with setPackage set to the calling app's
 * package.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.os.Bundle
import java.io.Serializable

/** Sends the app's own broadcasts ("zzal.action..."), to this app's receivers only. */
object IntentBroadcaster {

    @JvmStatic
    fun sendBroadcastAction(context: Context, action: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    @JvmStatic
    fun sendBroadcastWithExtras(context: Context, action: String, extras: Map<String, Any?>) {
        val intent = Intent(action).setPackage(context.packageName)
        for ((key, value) in extras) {
            // Only these types are copied. Null values and any other type are skipped without
            // notice. The first matching branch wins, so an Int goes in as an int extra, not as a
            // Serializable.
            when (value) {
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Boolean -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Bundle -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
            }
        }
        context.sendBroadcast(intent)
    }
}
