/*
 * Lazily builds a handleNoNetwork error line from the exception message, printing null when it has
 * none.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal class NoNetworkErrorLog(
    private val exception: Exception
) : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> handleNoNetwork Exception: ${exception.message}"
    }
}
