/*
 * Error callback for activation subscriptions that logs the throwable as an error under the
 * activation bus tag.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import com.zenvitec.lib.BuzzLog

internal object ActivationErrorLogger : (Throwable) -> Unit {
    private fun logError(throwable: Throwable) {
        BuzzLog.e(ActivationEventBus.TAG, throwable)
    }

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }
}
