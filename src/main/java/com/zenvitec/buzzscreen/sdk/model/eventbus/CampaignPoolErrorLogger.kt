/*
 * Error callback for the campaign pool subscription; it logs under the same CampaignEventBus.TAG
 * as points errors.
 */
package com.zenvitec.buzzscreen.sdk.model.eventbus

import com.zenvitec.lib.BuzzLog

internal object CampaignPoolErrorLogger : (Throwable) -> Unit {
    private fun logError(throwable: Throwable) {
        BuzzLog.e(CampaignEventBus.TAG, throwable)
    }

    override fun invoke(throwable: Throwable) {
        logError(throwable)
    }
}
