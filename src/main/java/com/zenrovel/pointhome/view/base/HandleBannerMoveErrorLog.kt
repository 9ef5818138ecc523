/*
 * Builds handleBannerMove error log text from the exception's message; a null message prints as
 * "null".
 */
package com.zenrovel.pointhome.view.base

internal class HandleBannerMoveErrorLog(
    private val exception: Exception
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleBannerMove Exception: ${exception.message}"
}
