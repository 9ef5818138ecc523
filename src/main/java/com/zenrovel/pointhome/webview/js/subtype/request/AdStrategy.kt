/*
 * Turns web bridge ad requests into event-bus events. execute dispatches on subType. "banner"
 * parses the parameter as a JSON object, reads placementID and size, and posts Event.BannerLoad.
 * "native" uses the raw parameter as the placement ID with a W300XH250 size and posts
 * Event.NativeLoad. Any other subType is only logged. The request's callback name travels inside
 * the event, and no reply is sent from here.
 */
package com.zenrovel.pointhome.webview.js.subtype.request

import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class AdStrategy(private val realBus: IEventBusBehavior<Event>) : SubTypeStrategy {

    private val TAG = "[AdStrategy]"

    private suspend fun handleBannerAD(jsonObject: JSONObject) {
        // An empty parameter yields an empty object, so placement and size are read from nothing.
        // Non-empty text that is not JSON makes the JSONObject constructor throw, and that
        // exception is not caught here.
        val parameterObject = when (val parameter = jsonObject.toStringValue("parameter", "")) {
            "" -> JSONObject()
            else -> JSONObject(parameter)
        }
        val placementId = parameterObject.toStringValue("placementID")
        val size = parameterObject.toStringValue("size")
        val callback = jsonObject.toStringValue("callback")

        LogTracer.d { "$TAG Params : $placementId" }

        // For example, "100" maps to W320XH100. A missing or unlisted value such as "300" falls
        // back to DYNAMIC, the same as "dynamic".
        val bannerSize = when (size) {
            "50" -> BannerAdSize.W320XH50
            "100" -> BannerAdSize.W320XH100
            "250" -> BannerAdSize.W300XH250
            "dynamic" -> BannerAdSize.DYNAMIC
            else -> BannerAdSize.DYNAMIC
        }

        realBus.invokeEvent(
            Event.BannerLoad(
                ADLoadEntity(bannerSize, placementId),
                callback
            )
        )
    }

    /**
     * Unlike the banner path, the parameter here is not parsed as JSON; the whole string is the
     * placement ID.
     */
    private suspend fun handleNativeAD(jsonObject: JSONObject) {
        val parameter = jsonObject.toStringValue("parameter")
        val callback = jsonObject.toStringValue("callback")

        LogTracer.d { "$TAG Params : $parameter" }

        realBus.invokeEvent(
            Event.NativeLoad(
                ADLoadEntity(BannerAdSize.W300XH250, parameter),
                callback
            )
        )
    }

    override suspend fun execute(jsonObject: JSONObject) {
        // subType is compared exactly, so "Banner" or a missing value goes to the error log and no
        // event is posted.
        when (jsonObject.toStringValue("subType")) {
            "native" -> this.handleNativeAD(jsonObject)
            "banner" -> this.handleBannerAD(jsonObject)
            else -> LogTracer.e { "$TAG Undefined SubType ${jsonObject.toStringValue("subType")}" }
        }
    }
}
