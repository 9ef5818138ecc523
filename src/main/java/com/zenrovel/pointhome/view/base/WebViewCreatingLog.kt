/*
 * Returns, when invoked, fixed log text saying the webView is being created.
 */
package com.zenrovel.pointhome.view.base

internal object WebViewCreatingLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] webViewInitialized: creating webView"
}
