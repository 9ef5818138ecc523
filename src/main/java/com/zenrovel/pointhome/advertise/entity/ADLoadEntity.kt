package com.zenrovel.pointhome.advertise.entity

import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.pointhome.core.utils.toStringValue
import org.json.JSONObject

/**
 * An ad the page asks to load: its size and adcash placement, given as the id or inside the
 * page's parameter JSON ({"placementID":".."}).
 */
data class ADLoadEntity(val adSize: BannerAdSize, private val placementId: String = "", private val paramsJsonString: String = "") {
    val placementID: String
        get() = placementId.ifEmpty {
            runCatching { JSONObject(paramsJsonString).toStringValue("placementID") }.getOrDefault(paramsJsonString)
        }
}
