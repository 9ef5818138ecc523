package adid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/** Reads the device's advertising id off the main thread and hands it to the callback. */
object AdIdProvider {
    fun fetchAdId(context: Context, callback: (AdIdResult) -> Unit) {
        val appContext = context.applicationContext
        Thread {
            val adId = try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(appContext)
                if (info.isLimitAdTrackingEnabled) "" else info.id ?: ""
            } catch (e: Exception) {
                ""
            }
            callback(AdIdResult(adId))
        }.start()
    }
}
