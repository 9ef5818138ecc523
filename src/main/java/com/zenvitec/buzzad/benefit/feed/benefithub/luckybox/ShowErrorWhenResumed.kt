/*
 * Once the activity is resumed, runs an InterstitialAdFailureCoroutine for the given error.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.whenResumed

import com.zenvitec.buzzbanner.AdError

internal suspend fun showErrorWhenResumed(activity: LuckyBoxActivity, e: AdError) {
    activity.whenResumed {
        InterstitialAdFailureCoroutine(activity, e)()
    }
}
