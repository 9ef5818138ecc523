/*
 * Lazily yields a fixed log message marking binding inflation during initialization.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object InflatingBindingLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] init: Inflating binding"
    }
}
