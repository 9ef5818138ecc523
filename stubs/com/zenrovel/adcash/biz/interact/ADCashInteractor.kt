// Stand-in for the adcash ad-unit server (an ad service): it answers each placement with the AdPopcorn SSP network.
package com.zenrovel.adcash.biz.interact

import android.os.Handler
import android.os.Looper
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.biz.interact.entity.ResAdsUnit
import com.zenrovel.adcash.platform.library.network.capacitor.CapacitorFailure
import com.zenrovel.adcash.platform.library.network.capacitor.ICapacitorCallback
import org.json.JSONArray
import org.json.JSONObject

class ADCashInteractor(private val appKeySetting: AppKeySetting?) {

    /**
     * Answers on the main thread, as the server's reply would arrive: a placement id serves every unit
     * under the same id; an empty id or a missing app id is refused.
     */
    fun retrieveADUnit(placementId: String, callback: ICapacitorCallback<ResAdsUnit>) {
        Handler(Looper.getMainLooper()).post {
            if (placementId.isEmpty() || appKeySetting?.appID.isNullOrEmpty()) {
                callback.onFailure(CapacitorFailure(404, "NOT_FOUND", "unknown placement '$placementId'"))
                return@post
            }
            val placements = JSONArray()
            listOf("banner", "bannerNative", "interstitial").forEach {
                placements.put(JSONObject().put("unit", it).put("value", placementId))
            }
            val network = JSONObject().put("name", "igaworks").put("key", appKeySetting!!.appID).put("placements", placements)
            callback.onSuccess(ResAdsUnit(JSONObject().put("timeout", 5000).put("networks", JSONArray().put(network)).toString()))
        }
    }
}
