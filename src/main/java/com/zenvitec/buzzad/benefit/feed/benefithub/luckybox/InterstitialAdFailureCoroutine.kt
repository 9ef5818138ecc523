/*
 * Handles a failed interstitial load by moving on through the activity's loader list, and gives up
 * only after the last loader. On giving up it removes the overlay, shows a toast chosen by error
 * code and reports a video ad error to the view model.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.interstitial.BuzzBannerInterstitialAdLoaderWrapper

internal class InterstitialAdFailureCoroutine(
    private val activity: LuckyBoxActivity,
    private val error: AdError,
) {
    suspend operator fun invoke() {
        activity.run {
            // Try the next loader before reporting the failure
            if (interstitialAds.size > interstitialIndex + 1) {
                // With three loaders and the index at 1, 3 > 2, so the index becomes 2 and loader
                // 2 is requested; the next failure gives 3 > 3, which is false and leads to the
                // else branch.
                interstitialIndex += 1
                (interstitialAds[interstitialIndex] as BuzzBannerInterstitialAdLoaderWrapper).requestAd()
            } else {
                // Resetting the index makes the next round start from the first loader.
                interstitialIndex = 0
                binding().root.removeView(overlayView)

                // Code 1000 gets the network message; any other code gets the try-again message.
                if (error.errorCode == 1000) {
                    val errorMessage = getString(R.string.zenvitec_feed_lucky_box_error_message_network)
                    showToast(errorMessage)
                } else {
                    val errorMessage = getString(R.string.zenvitec_feed_lucky_box_error_message_try_again)
                    showToast(errorMessage)
                }
                viewModel.onVideoAdError()
            }
        }
    }
}
