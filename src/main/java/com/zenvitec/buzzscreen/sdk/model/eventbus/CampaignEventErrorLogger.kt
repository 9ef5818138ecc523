/*
 * Error callback for the campaign points subscription, logging the throwable under
 * CampaignEventBus.TAG.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import com.zenvitec.lib.BuzzLog

internal object CampaignEventErrorLogger : (Throwable) -> Unit {
    private fun logError(throwable: Throwable) {
        BuzzLog.e(CampaignEventBus.TAG, throwable)
    }

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }
}
