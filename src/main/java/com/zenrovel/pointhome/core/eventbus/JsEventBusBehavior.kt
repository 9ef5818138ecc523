/*
 * A single shared instance relays each JsEvent to every current collector of events.
 */
package com.zenrovel.pointhome.core.eventbus

import androidx.annotation.Keep
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Keep
object JsEventBusBehavior : IEventBusBehavior<JsEvent> {
    private val _events = MutableSharedFlow<JsEvent>()
    override val events = _events.asSharedFlow()
    override suspend fun invokeEvent(event: JsEvent) {
        // With no replay or buffer, emit waits for all collectors, and events sent while nothing
        // collects are dropped.
        _events.emit(event)
    }
}
