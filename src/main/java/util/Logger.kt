/*
 * Sends a debug-level message to Android's log under the given tag.
 */
package util

import android.util.Log

object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
