/*
 * Returns, when invoked, the fixed handleExpireEvent call log text with the presenter tag.
 */
package com.zenrovel.pointhome.view.base

internal object HandleExpireEventLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] handleExpireEvent called"
}
