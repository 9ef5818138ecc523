/*
 * Builds handleBannerEvent error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class HandleBannerEventErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerEvent Exception: ${exception.message}"
}
