package com.zenvitec.buzzscreen.sdk.tracker.domain

import oi.b_2

interface EventRepository {
    /**
     * Implementations send an event identified only by its name.
     */
    fun sendSimpleEvent(eventName: String): b_2
}
