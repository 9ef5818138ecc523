/*
 * Closes an ad when the web page asks for it. The subType field picks native or banner, and the
 * matching method posts a NativeClose or BannerClose event, carrying the request's callback value,
 * onto the shared event bus. Any other subType is only logged. Any exception raised while
 * dispatching is caught and logged rather than passed to the caller.
 */
package com.zenrovel.pointhome.webview.js.subtype.close

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class AdvertiseCloseStrategy(
    private val realBus: IEventBusBehavior<Event>,
) : SubTypeStrategy {
    val TAG = "[AdvertiseCloseStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        try {
            val subType = jsonObject.toStringValue("subType")
            // Matching is exact and case-sensitive, so a value such as "Banner" falls to the else
            // branch and nothing is closed.
            when (subType) {
                "native" -> {
                    LogTracer.d { "$TAG execute() - closeNative with jsonObject: $jsonObject" }
                    closeNative(jsonObject)
                }

                "banner" -> {
                    LogTracer.d { "$TAG execute() - closeBanner with jsonObject: $jsonObject" }
                    closeBanner(jsonObject)
                }

                else -> {
                    LogTracer.e { "$TAG Unknown subType: $subType in jsonObject: $jsonObject" }
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "$TAG execute Exception: ${e.message}" }
        }
    }

    /** 배너 액션 처리 */
    private suspend fun closeBanner(jsonObject: JSONObject) {
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG closeBanner() - callback: $callback" }
        realBus.invokeEvent(Event.BannerClose(callback))
    }

    /** 네이티브 액션 처리 */
    private suspend fun closeNative(jsonObject: JSONObject) {
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG closeNative() - callback: $callback" }
        realBus.invokeEvent(Event.NativeClose(callback))
    }
}
