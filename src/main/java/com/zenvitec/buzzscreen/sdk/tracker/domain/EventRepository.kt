/*
 * Contract for sending a named event, reporting only completion or failure.
 */
package com.zenvitec.buzzscreen.sdk.tracker.domain

import io.reactivex.Completable

interface EventRepository {
    fun sendSimpleEvent(eventName: String): Completable
}
