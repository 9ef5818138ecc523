/*
 * Returns, when invoked, the fixed resetScope call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object ResetScopeLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] resetScope called"
}
