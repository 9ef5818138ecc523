/*
 * Reads the Google Play advertising ID on the IO dispatcher and returns an all-zero ID string when
 * tracking is limited, the ID is null or the lookup throws.
 */
package com.zenrovel.pointhome.core.utils

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("unused")
object GetAdvertisingIdTask {

    internal suspend fun getAdvertisingId(appContext: Context): String = withContext(Dispatchers.IO) {
        var advertisingId = "00000000-0000-0000-0000-000000000000"
        try {
            val info: AdvertisingIdClient.Info = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
            // With limited ad tracking, the zero placeholder is kept even when an ID is present.
            if (!info.isLimitAdTrackingEnabled) {
                info.id?.let { advertisingId = it }
            }
        } catch (e: Exception) {
            // The error is only logged, and the caller still receives the placeholder.
            LogTracer.e { "getAdvertisingId $e" }
        }
        return@withContext advertisingId
    }
}
