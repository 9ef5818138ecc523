/*
 * Returns, when invoked, the fixed requestWebViewFocus call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object RequestWebViewFocusLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> requestWebViewFocus()"
}
