/*
 * Returns, when invoked, the fixed log text for the network callback's connected event.
 */
package com.zenrovel.pointhome.view.base

internal object NetworkConnectedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: connected"
}
