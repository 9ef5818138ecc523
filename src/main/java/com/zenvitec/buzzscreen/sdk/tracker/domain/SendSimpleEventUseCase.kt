package com.zenvitec.buzzscreen.sdk.tracker.domain

import javax.inject.Inject

import oi.b_2

import oj.a_2

class SendSimpleEventUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    /**
     * No validation here; an empty eventName reaches the repository unchanged.
     */
    fun execute(eventName: String): b_2 =
        eventRepository.sendSimpleEvent(eventName).o(a_2.b())
}
