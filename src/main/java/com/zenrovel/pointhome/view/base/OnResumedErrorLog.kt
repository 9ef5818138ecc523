/*
 * Builds onResumed error log text from the exception's whole string form, including its class
 * name.
 */
package com.zenrovel.pointhome.view.base

internal class OnResumedErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> onResumed Exception: $exception"
}
