/*
 * Supplies a log line carrying the given state string, built only when invoked.
 */
package com.zenrovel.pointhome.view.base

private class WebViewStateUiInitLog(private val state: String) : () -> String {
    override fun invoke() = "[BasePointHomePresenter] webViewStateUIInit called with state=$state"

}
