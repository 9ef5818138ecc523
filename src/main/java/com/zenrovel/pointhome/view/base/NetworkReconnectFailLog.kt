/*
 * Returns, when invoked, the fixed log text for a failed network reconnect attempt.
 */
package com.zenrovel.pointhome.view.base

internal object NetworkReconnectFailLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: networkReconnect Fail"
}
