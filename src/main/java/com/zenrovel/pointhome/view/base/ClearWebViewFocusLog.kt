/*
 * Returns, when invoked, the fixed clearWebViewFocus call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object ClearWebViewFocusLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> clearWebViewFocus()"
}
