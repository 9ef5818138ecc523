/*
 * Passes a failed remote-config update's error to the Completable emitter through onError.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import io.reactivex.CompletableEmitter

internal class UpdateErrorHandler(private val emitter: CompletableEmitter) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.onError(throwable)
    }
}
