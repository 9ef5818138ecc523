/*
 * Lazily builds a log line recording the URL passed to normalizeUrl, exactly as given.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal class NormalizeUrlCalledLog(
    private val url: String
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] normalizeUrl called with url: $url"
    }
}
