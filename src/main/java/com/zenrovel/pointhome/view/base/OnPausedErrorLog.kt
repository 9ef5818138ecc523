/*
 * Builds onPaused error log text from the exception's whole string form, not only its message.
 */
package com.zenrovel.pointhome.view.base

internal class OnPausedErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> onPaused Exception: ${exception}"
}
