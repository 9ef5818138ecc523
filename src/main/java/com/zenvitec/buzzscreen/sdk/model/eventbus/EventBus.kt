/*
 * Contract for buses whose register returns a CompositeDisposable that unregister later disposes.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import io.reactivex.disposables.CompositeDisposable

internal interface EventBus<T> {
    fun register(listener: T): CompositeDisposable
    fun unregister(disposables: CompositeDisposable)
}
