/*
 * Returns, when invoked, the fixed log text for registering the network callback.
 */
package com.zenrovel.pointhome.view.base

internal object NetworkCallbackRegisterLog : () -> String {
    override fun invoke() = "[BasePointHomePresenter] -> NetworkCallback:: register"
}
