/*
 * Once the activity is resumed, closes its video ad and resets interstitialIndex to zero.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.withResumed

internal suspend fun closeVideoAdWhenResumed(activity: LuckyBoxActivity) {
    activity.lifecycle.withResumed {
        activity.viewModel.closeVideoAd()
        activity.interstitialIndex = 0
    }
}
