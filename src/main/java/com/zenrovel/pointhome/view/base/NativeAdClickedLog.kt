/*
 * Lazily builds a log line reporting a native ad click with the clicked URL.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal class NativeAdClickedLog(
    private val url: String
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] NativeADController onAdClicked: $url"
    }
}
