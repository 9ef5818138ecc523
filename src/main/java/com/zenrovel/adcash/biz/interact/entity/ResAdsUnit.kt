/*
 * Parses an ad-unit answer body into a Result of networks in server order, each with its key and
 * placements. A body that is not a JSON object makes the constructor throw JSONException.
 */
package com.zenrovel.adcash.biz.interact.entity

import com.zenrovel.adcash.biz.entity.app.AdsNetworkName
import com.zenrovel.adcash.biz.entity.app.AdsPlacementUnit
import com.zenrovel.adcash.biz.entity.app.AdsUnitPlacementData
import org.json.JSONObject

/**
 * The adcash server's answer for one placement: the networks in waterfall order and the timeout
 * of each attempt, e.g. {"timeout":5000,"networks":[{"name":"igaworks","key":"k","placements":[{"unit":"banner","value":"p"}]}]}.
 */
class ResAdsUnit(body: String) {
    class Network(val networkName: AdsNetworkName?, val keyValue: String, val placements: List<AdsUnitPlacementData>)
    class Result(val timeout: Long, val networks: List<Network>)

    val result: Result = JSONObject(body).let { json ->
        val networks = json.optJSONArray("networks")
        /**
         * Missing fields get defaults: timeout 5000, no networks or placements, empty key and
         * value strings. An unknown or missing name or unit is kept as null rather than dropped.
         * The !! cannot fail because the range is empty when its array is missing.
         */
        Result(
            timeout = json.optLong("timeout", 5000L),
            networks = (0 until (networks?.length() ?: 0)).map { i ->
                val network = networks!!.getJSONObject(i)
                val placements = network.optJSONArray("placements")
                Network(
                    networkName = AdsNetworkName.from(network.optString("name")),
                    keyValue = network.optString("key"),
                    placements = (0 until (placements?.length() ?: 0)).map { j ->
                        val placement = placements!!.getJSONObject(j)
                        AdsUnitPlacementData(AdsPlacementUnit.from(placement.optString("unit")), placement.optString("value"))
                    },
                )
            },
        )
    }
}
