package com.zenvitec.booster.external.campaign

import android.app.Activity

/** The host's handler for the opt-in marketing campaign's button that moves to its own consent screen. */
fun interface OptInMarketingCampaignMoveButtonClickListener {
    fun onClick(activity: Activity)
}
