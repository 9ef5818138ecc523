package com.zenvitec.buzzad.benefit.presentation.feed

import mg.c_2

/**
 * Receives update failures; configMap is not refreshed on this path.
 */
internal class UpdateErrorHandler(private val emitter: c_2) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        emitter.a(throwable)
    }
}
