/*
 * Returns, when invoked, fixed log text saying the webView was already initialized.
 */
package com.zenrovel.pointhome.view.base

internal object WebViewAlreadyInitializedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] webViewInitialized: webView already initialized"
}
