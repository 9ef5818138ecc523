/*
 * Builds log text with the received HTTP error code as a decimal number, for example "httpError
 * received: 404".
 */
package com.zenrovel.pointhome.view.base

internal class HttpErrorReceivedLog(
    private val errorCode: Int
) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] httpError received: $errorCode"
}
