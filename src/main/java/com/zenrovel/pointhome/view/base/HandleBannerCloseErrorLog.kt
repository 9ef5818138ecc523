/*
 * Builds handleBannerClose error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class HandleBannerCloseErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke(): String = "[BasePointHomePresenter] handleBannerClose Exception: ${exception.message}"
}
