/*
 * Returns, when invoked, the fixed log text for the network callback's reconnect event.
 */
package com.zenrovel.pointhome.view.base

internal object NetworkReconnectLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: reconnect"
}
