/*
 * Returns, when invoked, the fixed onResumed call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object OnResumedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> onResumed()"
}
