/*
 * Builds coroutine error log text from the throwable's message; a null message prints as "null".
 */
package com.zenrovel.pointhome.view.base

internal class CoroutineErrorLog(
    private val throwable: Throwable
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] Coroutine error: ${throwable.message}"
}
