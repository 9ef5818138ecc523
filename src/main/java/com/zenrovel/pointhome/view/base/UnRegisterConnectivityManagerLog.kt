/*
 * Returns, when invoked, the fixed unRegisterConnectivityManager call log text with the presenter
 * tag.
 */
package com.zenrovel.pointhome.view.base

internal object UnRegisterConnectivityManagerLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> unRegisterConnectivityManager()"
}
