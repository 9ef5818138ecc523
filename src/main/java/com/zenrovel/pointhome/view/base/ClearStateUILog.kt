/*
 * Lazily yields a fixed log message marking a clearStateUIIfVisible call.
 */
package com.zenrovel.pointhome.view.base

import kotlin.jvm.functions.Function0

internal object ClearStateUILog : Function0<String> {
    override fun invoke(): String {
        return "[BasePointHomePresenter] clearStateUIIfVisible called"
    }
}
