/*
 * Lazily yields a fixed log message marking the onPaused lifecycle step.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object PausedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> onPaused()"
    }
}
