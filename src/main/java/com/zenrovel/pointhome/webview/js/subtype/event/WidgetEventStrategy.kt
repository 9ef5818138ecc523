/*
 * Turns a JS bridge message into an Event.Widget on the injected event bus. The event carries the
 * raw "parameter" string, so bus subscribers read its meaning, not this class.
 */
package com.zenrovel.pointhome.webview.js.subtype.event

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.core.utils.toStringValue
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

internal class WidgetEventStrategy(private val realBus: IEventBusBehavior<Event>) : SubTypeStrategy {
    companion object {
        private const val TAG = "[WidgetEventStrategy]"
    }

    override suspend fun execute(jsonObject: JSONObject) {
        // The explicit "" default means a message without a parameter still posts an Event.Widget,
        // with empty text.
        val parameter = jsonObject.toStringValue("parameter", "")
        LogTracer.d { "$TAG Call. params : $parameter" }
        realBus.invokeEvent(Event.Widget(parameter))
    }
}
