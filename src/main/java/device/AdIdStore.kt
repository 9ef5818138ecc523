/*
 * Persists a single advertising ID string under key "adId" in the private SharedPreferences file
 * "ads_device", obtaining the Context from the `SdkCore` singleton on each call.
 */
package device

import android.content.Context
import sdk.SdkCore

object AdIdStore {
    fun getAdId(): String {
        val prefs = SdkCore.getInstance().getContext()
            .getSharedPreferences("ads_device", Context.MODE_PRIVATE)
        return prefs.getString("adId", "")!!
    }

    fun setAdId(value: String) {
        val prefs = SdkCore.getInstance().getContext()
            .getSharedPreferences("ads_device", Context.MODE_PRIVATE)
        prefs.edit().putString("adId", value).apply()
    }
}
