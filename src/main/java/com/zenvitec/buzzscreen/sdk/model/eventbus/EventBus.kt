package com.zenvitec.buzzscreen.sdk.model.eventbus

import ri.a_2

/**
 * register returns the value that must later be passed to unregister for that listener.
 */
internal interface EventBus<T> {
    fun register(listener: T): a_2
    fun unregister(disposables: a_2)
}
