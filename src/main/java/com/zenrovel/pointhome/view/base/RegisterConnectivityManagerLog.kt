/*
 * Returns, when invoked, the fixed registerConnectivityManager call log text with the presenter
 * tag.
 */
package com.zenrovel.pointhome.view.base

internal object RegisterConnectivityManagerLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> registerConnectivityManager()"
}
