/*
 * Forwards the whole web request object to the event bus as an Event.Main, unchanged and without
 * reading any field, so subscribers to that event decide what the page asked for.
 */
package com.zenrovel.pointhome.webview.js.subtype.close

import com.zenrovel.pointhome.core.eventbus.Event
import com.zenrovel.pointhome.core.eventbus.IEventBusBehavior
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.webview.js.subtype.SubTypeStrategy
import org.json.JSONObject

class MainStrategy(
    private val realBus: IEventBusBehavior<Event>,
) : SubTypeStrategy {
    private val TAG = "[MainStrategy]"

    override suspend fun execute(jsonObject: JSONObject) {
        LogTracer.d { "$TAG execute() - Invoking Event.Main with data: $jsonObject" }
        realBus.invokeEvent(Event.Main(jsonObject))
    }
}
