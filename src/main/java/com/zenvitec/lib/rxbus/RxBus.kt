package com.zenvitec.lib.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A process-wide event bus: each published event reaches the subscribers registered for its class. */
object RxBus {
    private val subject = PublishSubject.create<RxEvent>().toSerialized()

    @JvmStatic
    fun publish(event: RxEvent) {
        subject.onNext(event)
    }

    @JvmStatic
    fun <T : RxEvent> register(eventClass: Class<T>): Observable<T> = subject.ofType(eventClass)
}
