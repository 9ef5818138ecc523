/*
 * Lazily yields a fixed message noting that the banner ad view was added to root.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object BannerAdViewAddedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] BannerADController view added to root"
    }
}
