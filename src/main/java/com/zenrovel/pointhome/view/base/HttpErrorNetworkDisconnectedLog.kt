/*
 * Returns fixed log text for an HTTP error seen while the network is disconnected.
 */
package com.zenrovel.pointhome.view.base

internal object HttpErrorNetworkDisconnectedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] httpError Detect - Network disconnected"
}
