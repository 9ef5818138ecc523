/*
 * Lazily yields a fixed log message marking the start of native event observation.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NativeEventObserveStartedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> nativeEventObserve() started"
    }
}
