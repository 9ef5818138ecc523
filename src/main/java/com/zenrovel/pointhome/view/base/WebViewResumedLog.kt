/*
 * Supplies a fixed singleton log line marking that the web view resumed.
 */
package com.zenrovel.pointhome.view.base

private object WebViewResumedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> webViewResumed()"
}
