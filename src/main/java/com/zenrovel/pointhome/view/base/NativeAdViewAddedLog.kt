/*
 * Lazily yields a fixed message noting that the native ad view was added to root.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NativeAdViewAddedLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] NativeADController view added to root"
    }
}
