/*
 * Lazily yields a fixed log message marking the onDestroyed lifecycle step.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object DestroyedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> onDestroyed()"
    }
}
