/*
 * Builds clearWebViewFocus error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class ClearWebViewFocusErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String = "[BasePointHomePresenter] -> clearWebViewFocus Exception: ${exception.message}"
}
