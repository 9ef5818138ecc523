/*
 * Lazily yields a fixed log message for the native ad loaded callback.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NativeAdLoadedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] NativeADController onAdLoaded callback"
    }
}
