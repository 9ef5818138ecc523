/*
 * Lazily builds a log line reporting a banner ad click with the clicked URL.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal class BannerAdClickedLog(
    private val url: String
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] BannerADController onAdClicked: $url"
    }
}
