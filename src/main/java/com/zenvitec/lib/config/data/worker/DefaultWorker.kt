package com.zenvitec.lib.config.data.worker

import io.reactivex.Single

/**
 * Default worker that may perform duplicate work
 */
internal open class DefaultWorker<T>(protected val work: () -> T) {
    /**
     * work() runs as soon as run() is called, before any subscription, and again on every call.
     */
    open fun run(): Single<T> = Single.just(work())
}
