/*
 * Returns fixed log text for an HTTP error seen while the network is connected.
 */
package com.zenrovel.pointhome.view.base

internal object HttpErrorNetworkConnectedLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] httpError Detect But Network is connected"
}
