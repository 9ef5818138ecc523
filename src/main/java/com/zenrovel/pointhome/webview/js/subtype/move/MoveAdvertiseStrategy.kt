/*
 * Turns a move-ad message from the web page into a position entity and posts it on the event bus.
 * execute picks a handler by "subType": "banner" or "native". Any other subType is logged and
 * dropped. Each handler parses the nested "parameter" field, which is itself a JSON string, and
 * fills absent fields with defaults. It then posts BannerMove or NativeMove together with the
 * outer message's "callback".
 */
package com.zenrovel.pointhome.webview.js.subtype.move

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

internal class MoveAdvertiseStrategy(private val realBus: IEventBusBehavior<Event>) : SubTypeStrategy {
    companion object {
        private const val TAG = "[MoveAdvertiseStrategy]"
    }

    override suspend fun execute(jsonObject: JSONObject) {
        val subType = jsonObject.toStringValue("subType")
        when (subType) {
            "banner" -> {
                handleMoveBannerAd(jsonObject)
            }

            "native" -> {
                handleMoveNativeAd(jsonObject)
            }

            else -> {
                LogTracer.e { "$TAG Undefined SubType $subType" }
            }
        }
    }

    private suspend fun handleMoveBannerAd(jsonObject: JSONObject) {
        val parameter = jsonObject.toStringValue("parameter")
        // The parameter arrives as JSON text inside the message, so it is parsed a second time.
        // Text that isn't a JSON object makes this constructor throw JSONException, which is not
        // caught here.
        val parameterObject = JSONObject(parameter)
        // Example: a parameter of {"xPosition":10,"width":320} yields x 10, y -1, width 320,
        // height 0 and the default color.
        val xPosition = parameterObject.toIntValue("xPosition", -1)
        val yPosition = parameterObject.toIntValue("yPosition", -1)
        val width = parameterObject.toIntValue("width", 0)
        val height = parameterObject.toIntValue("height", 0)
        // The default is #AARRGGBB with alpha 00, which gives a fully transparent background.
        val bgColor = parameterObject.toStringValue("bgColor", "#00FFFFFF")

        // The callback is read from the outer message, not from the parsed parameter object.
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG handleMoveBannerAd with x:$xPosition, y:$yPosition, w:$width, h:$height, bgColor:$bgColor" }
        val bannerPosition = BannerPositionEntity(xPosition, yPosition, width, height, bgColor)
        realBus.invokeEvent(Event.BannerMove(bannerPosition, callback))
    }

    private suspend fun handleMoveNativeAd(jsonObject: JSONObject) {
        val parameter = jsonObject.toStringValue("parameter")
        val parameterObject = JSONObject(parameter)
        val xPosition = parameterObject.toIntValue("xPosition", -1)
        val yPosition = parameterObject.toIntValue("yPosition", -1)
        // closeDelay is read as a Long, unlike the Int fields around it, and defaults to 0.
        val closeDelay = parameterObject.toLongValue("closeDelay", 0L)
        // The "closeButtonSize" key feeds closeButton, while the separate boolean "closeButton"
        // key feeds enableCloseButton, so keep the two apart when editing.
        val closeButton = parameterObject.toIntValue("closeButtonSize", 16)
        val closeMargin = parameterObject.toIntValue("closeMargin", 1)
        val enableBackDrop = parameterObject.toBooleanValue("backdrop", true)
        val enableCloseButton = parameterObject.toBooleanValue("closeButton", true)

        // As in the banner handler, the callback comes from the outer message.
        val callback = jsonObject.toStringValue("callback")
        LogTracer.d { "$TAG handleMoveNativeAd with x:$xPosition, y:$yPosition, closeDelay:$closeDelay, closeButtonSize:$closeButton, closeMargin:$closeMargin, backdrop:$enableBackDrop, closeButton:$enableCloseButton" }
        // The arguments are positional, so their order must match NativePositionEntity's
        // constructor. The fourth argument is always 0, whatever the payload holds.
        val nativePosition = NativePositionEntity(
            closeDelay,
            xPosition,
            yPosition,
            0,
            closeButton,
            closeMargin,
            enableBackDrop,
            enableCloseButton,
        )
        realBus.invokeEvent(Event.NativeMove(nativePosition, callback))
    }
}
