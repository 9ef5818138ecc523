/*
 * Forwards an event name to the injected repository and starts that send on the RxJava io
 * scheduler.
 */
package com.zenvitec.buzzscreen.sdk.tracker.domain

import javax.inject.Inject

import io.reactivex.Completable

import io.reactivex.schedulers.Schedulers

class SendSimpleEventUseCase @Inject constructor(
    private val eventRepository: EventRepository
) {
    /**
     * subscribeOn moves the subscription, and so the repository's work, off the caller's thread.
     */
    fun execute(eventName: String): Completable =
        eventRepository.sendSimpleEvent(eventName).subscribeOn(Schedulers.io())
}
