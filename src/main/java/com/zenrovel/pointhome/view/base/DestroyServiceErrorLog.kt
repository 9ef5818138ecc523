/*
 * Builds destroyService error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class DestroyServiceErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> destroyService 예외: ${exception.message}"
}
