package com.zenvitec.booster.internal.feature.event.domain

/** Takes events to report; how and when they reach the server is the repository's business. */
internal interface EventRepository {
    fun sendEvent(event: Event)
}
