/*
 * Calls show on the given interstitial executor wrapper, with no checks before or after.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper

internal suspend fun showInterstitialBlock(wrapper: BuzzBannerInterstitialAdLoaderWrapper.BuzzBannerInterstitialExecutorWrapper) {
    wrapper.show()
}
