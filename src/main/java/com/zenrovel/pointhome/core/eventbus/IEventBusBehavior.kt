package com.zenrovel.pointhome.core.eventbus

import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries the js bridge's requests to the view that shows the point-home page.
 */
interface IEventBusBehavior<T> {
    val events: SharedFlow<T>
    suspend fun invokeEvent(event: T)
}
