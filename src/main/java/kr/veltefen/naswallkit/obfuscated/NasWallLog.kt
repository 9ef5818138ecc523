/*
 * Writes at error level under the NasWallKit tag, but only while isLoggingEnabled is set. Errors
 * are printed as "code | message".
 */
package kr.veltefen.naswallkit.obfuscated

import android.util.Log
import kr.veltefen.naswallkit.define.NasWallError

object NasWallLog {
    var isLoggingEnabled = false

    fun log(message: String) {
        if (isLoggingEnabled) Log.e("NasWallKit", "🔥 $message")
    }
    fun logError(error: NasWallError) {
        log("${error.code} | ${error.message}")
    }
}
