/*
 * Lazily yields a fixed log message marking an initializeAdViews call.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object InitializeAdViewsLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] initializeAdViews called"
    }
}
