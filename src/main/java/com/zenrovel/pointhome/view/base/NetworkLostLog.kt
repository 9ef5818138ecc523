/*
 * Returns, when invoked, the fixed log text for the network callback's lost-network event.
 */
package com.zenrovel.pointhome.view.base

internal object NetworkLostLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: networkLost"
}
