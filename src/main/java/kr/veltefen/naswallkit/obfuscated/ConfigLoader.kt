/*
 * Looks up the advertising ID through MainThread.run and stores the raw ID, its MD5 hex and its
 * Base64 form in NasWallConfig. It then posts the callback, which receives the raw ID.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.Context
import android.util.Base64

object ConfigLoader {
    fun loadDeviceIdAsync(context: Context, callback: (String) -> Unit) {
        MainThread.run { loadDeviceId(context, callback) }
    }

    private fun loadDeviceId(context: Context, callback: (String) -> Unit) {
        try {
            val adInfo = AdIdReader.read(context)
            // A null ID or any exception leaves deviceId empty.
            NasWallConfig.deviceId = adInfo.id ?: ""
        } catch (e: Exception) {
            NasWallConfig.deviceId = ""
        }

        // The derived fields are reset to empty along with the ID, so they never keep values from
        // an earlier lookup.
        if (NasWallConfig.deviceId.isNotEmpty()) {
            NasWallConfig.deviceIdHash = CryptoUtils.md5(NasWallConfig.deviceId)
            NasWallConfig.deviceIdBase64 = Base64.encodeToString(NasWallConfig.deviceId.toByteArray(), Base64.NO_WRAP)
        } else {
            NasWallConfig.deviceIdHash = ""
            NasWallConfig.deviceIdBase64 = ""
        }

        // Posted, so the callback always runs after every NasWallConfig field has been written.
        MainThread.post { invokeCallback(callback) }
    }

    private fun invokeCallback(callback: (String) -> Unit) {
        callback.invoke(NasWallConfig.deviceId)
    }
}
