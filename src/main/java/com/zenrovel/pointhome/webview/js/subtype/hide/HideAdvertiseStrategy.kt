/*
 * Routes a hide-ad message from the web page to the event bus by its "subType". A "banner" subType
 * posts Event.BannerHide and a "native" subType posts Event.NativeHide, each carrying the
 * message's "callback" string for the receiver. Any other subType is only logged as an error, and
 * nothing is posted. The class keeps no state beyond the injected bus.
 */
package com.zenrovel.pointhome.webview.js.subtype.hide

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class HideAdvertiseStrategy(private val realBus: IEventBusBehavior<Event>) : SubTypeStrategy {
    companion object {
        private const val TAG = "[HideAdvertiseStrategy]"
    }

    override suspend fun execute(jsonObject: JSONObject) {
        val subType = jsonObject.toStringValue("subType")
        // Matching is exact and case-sensitive, so "Banner" goes to the else branch.
        when (subType) {
            "banner" -> {
                handleHideBannerAd(jsonObject)
            }

            "native" -> {
                handleHideNativeAd(jsonObject)
            }

            else -> {
                LogTracer.e { "$TAG Undefined SubType $subType" }
            }
        }
    }

    private suspend fun handleHideBannerAd(jsonObject: JSONObject) {
        // Only the callback is read, since a hide request carries no position or size data.
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG handleHideBannerAd called with callback: $callback" }
        realBus.invokeEvent(Event.BannerHide(callback))
    }

    private suspend fun handleHideNativeAd(jsonObject: JSONObject) {
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG handleHideNativeAd called with callback: $callback" }
        realBus.invokeEvent(Event.NativeHide(callback))
    }
}
