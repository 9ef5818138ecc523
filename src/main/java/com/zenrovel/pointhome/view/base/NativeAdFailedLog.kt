/*
 * Lazily yields a fixed log message for a failed native ad callback.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NativeAdFailedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] NativeADController onAdFailed callback"
    }
}
