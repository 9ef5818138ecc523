/*
 * Returns, when invoked, the fixed registerBackPress call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object RegisterBackPressLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] registerBackPress called"
}
