/*
 * Returns, when invoked, fixed log text saying the webView was added to the root.
 */
package com.zenrovel.pointhome.view.base

internal object WebViewAddedToRootLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] webView added to binding.root"
}
