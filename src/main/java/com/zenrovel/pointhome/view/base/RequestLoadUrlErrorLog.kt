/*
 * Builds requestLoadUrl error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class RequestLoadUrlErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> requestLoadUrl Exception: ${exception.message}"
}
