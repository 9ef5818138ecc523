package com.zenrovel.pointhome.core.eventbus

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal object EventBusModule {
    /**
     * A bus of its own for each js bridge, so that one page's events reach only its own view.
     */
    fun provideEventBusBehavior(): IEventBusBehavior<Event> = object : IEventBusBehavior<Event> {
        private val _events = MutableSharedFlow<Event>(extraBufferCapacity = 16)
        override val events = _events.asSharedFlow()
        override suspend fun invokeEvent(event: Event) = _events.emit(event)
    }
}
