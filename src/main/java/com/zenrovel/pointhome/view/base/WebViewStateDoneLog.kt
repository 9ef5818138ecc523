/*
 * Supplies a fixed singleton log line marking that the web view state is done.
 */
package com.zenrovel.pointhome.view.base

private object WebViewStateDoneLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] WebViewState Done"
}
