/*
 * Lazily yields a fixed log message for the banner ad loaded callback.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object BannerAdLoadedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] BannerADController onAdLoaded callback"
    }
}
