/*
 * Routes a web-page ad request to one of four handlers by its "subType" field, and each handler
 * posts a matching ad-open event on the injected event bus. The banner and native handlers parse
 * the nested "parameter" string as JSON into position entities, filling in defaults for missing
 * keys. The interstitial and rewarded handlers pass the raw parameter string through unparsed
 * inside an ADLoadEntity of dynamic size. Nothing is returned to the page here; the "callback"
 * name travels inside each event so the bus subscriber can reply. Unknown subtypes are only
 * logged.
 */
package com.zenrovel.pointhome.webview.js.subtype.open

import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.pointhome.advertise.entity.ADLoadEntity
import com.zenrovel.pointhome.advertise.entity.BannerPositionEntity
import com.zenrovel.pointhome.advertise.entity.NativePositionEntity
import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toBooleanValue
import com.zenrovel.pointhome.core.utils.toIntValue
import com.zenrovel.pointhome.core.utils.toLongValue
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class AdvertiseStrategy(
    private val realBus: IEventBusBehavior<Event>
) : SubTypeStrategy {
    private suspend fun handleOpenBannerAd(jsonObject: JSONObject) {
        // "parameter" holds a JSON document stored as a string, so it is parsed a second time; if
        // that string is not valid JSON, the JSONObject constructor throws and the exception
        // leaves execute.
        val paramObject = JSONObject(jsonObject.toStringValue("parameter"))

        // -1 marks an unspecified coordinate. Width and height default to 0, and the colour
        // defaults to fully transparent white, since the first hex pair of #AARRGGBB is alpha 00.
        val xPosition = paramObject.toIntValue("xPosition", -1)
        val yPosition = paramObject.toIntValue("yPosition", -1)
        val width = paramObject.toIntValue("width", 0)
        val height = paramObject.toIntValue("height", 0)
        val bgColor = paramObject.toStringValue("bgColor", "#00FFFFFF")
        // The callback name comes from the outer request, not from the parsed parameter object.
        val callbackString = jsonObject.toStringValue("callback")

        val entity = BannerPositionEntity(
            xPosition = xPosition,
            yPosition = yPosition,
            width = width,
            height = height,
            bgColor = bgColor
        )

        // The callback string is carried with the entity so that whoever handles BannerOpen can
        // address the reply.
        realBus.invokeEvent(
            Event.BannerOpen(entity, callbackString)
        )
    }

    private suspend fun handleOpenNativeAd(jsonObject: JSONObject) {
        val paramObject = JSONObject(jsonObject.toStringValue("parameter"))
        val xPosition = paramObject.toIntValue("xPosition", -1)
        val yPosition = paramObject.toIntValue("yPosition", -1)
        // Defaults when keys are absent: no close delay, a close button of size 16 with margin 1,
        // and both backdrop and close button shown unless explicitly false.
        val closeDelay = paramObject.toLongValue("closeDelay", 0L)
        val closeButtonSize = paramObject.toIntValue("closeButtonSize", 16)
        val closeMargin = paramObject.toIntValue("closeMargin", 1)
        val backdrop = paramObject.toBooleanValue("backdrop", true)
        val closeButton = paramObject.toBooleanValue("closeButton", true)
        val callbackString = jsonObject.toStringValue("callback")

        // Width is always 0 here because no width key is read for native ads.
        val entity = NativePositionEntity(
            closeDelay = closeDelay,
            xPosition = xPosition,
            yPosition = yPosition,
            width = 0,
            closeButtonSize = closeButtonSize,
            closeMargin = closeMargin,
            backdrop = backdrop,
            closeButton = closeButton
        )
        realBus.invokeEvent(
            Event.NativeOpen(entity, callbackString)
        )
    }

    private suspend fun handleInterstitialAd(jsonObject: JSONObject) {
        // The parameter string is kept as-is and not parsed, so malformed JSON does not fail at
        // this point.
        val paramsString = jsonObject.toStringValue("parameter")
        val callbackString = jsonObject.toStringValue("callback")
        LogTracer.d { "Params : $paramsString" }
        val adLoadEntity = ADLoadEntity(
            adSize = BannerAdSize.DYNAMIC,
            paramsJsonString = paramsString
        )
        realBus.invokeEvent(
            Event.Interstitial(adLoadEntity, callbackString)
        )
    }

    private suspend fun handleRewardAd(jsonObject: JSONObject) {
        // Same flow as the interstitial handler; only the event type, InterstitialReward, differs.
        val paramsString = jsonObject.toStringValue("parameter")
        val callbackString = jsonObject.toStringValue("callback")
        LogTracer.d { "Params : $paramsString" }
        val adLoadEntity = ADLoadEntity(
            adSize = BannerAdSize.DYNAMIC,
            paramsJsonString = paramsString
        )
        realBus.invokeEvent(
            Event.InterstitialReward(adLoadEntity, callbackString)
        )
    }

    override suspend fun execute(jsonObject: JSONObject) {
        // Matching is exact and case-sensitive; a missing or unrecognised subType reaches the else
        // branch and produces no event.
        when (val subType = jsonObject.toStringValue("subType")) {
            "banner" -> handleOpenBannerAd(jsonObject)
            "native" -> handleOpenNativeAd(jsonObject)
            "interstitial" -> handleInterstitialAd(jsonObject)
            "interstitialReward" -> handleRewardAd(jsonObject)
            else -> LogTracer.e { "AcceptUserStrategy:: Undefined SubType $subType" }
        }
    }
}
