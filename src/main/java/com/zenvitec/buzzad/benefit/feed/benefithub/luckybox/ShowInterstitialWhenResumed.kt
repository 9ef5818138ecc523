/*
 * Waits until the activity's lifecycle is at least resumed, then shows the interstitial through
 * showInterstitialBlock inside that resumed-only block.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.whenResumed

import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper

internal suspend fun showInterstitialWhenResumed(
    activity: LuckyBoxActivity,
    wrapper: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper
) {
    activity.whenResumed {
        showInterstitialBlock(wrapper)
    }
}
