/*
 * Lazily yields a fixed log message marking that bindCustomView was called.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object BindCustomViewLog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] bindCustomView called"
    }
}
