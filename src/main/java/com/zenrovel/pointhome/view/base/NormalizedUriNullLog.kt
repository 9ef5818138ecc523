/*
 * Lazily yields a fixed log message recording that the normalized URI was null.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NormalizedUriNullLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] normalizedUri == null"
    }
}
