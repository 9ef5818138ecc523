/*
 * Lazily yields a fixed log message reporting a network state error with no connection.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object NoNetworkConnectionLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] -> NetworkStateError -> NetworkNotConnection"
    }
}
