/*
 * Lazily yields a fixed log message for a failed banner ad callback.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object BannerAdFailedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] BannerADController onAdFailed callback"
    }
}
