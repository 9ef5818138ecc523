/*
 * After a one-second wait, reports a video ad error only if the screen is still waiting on an
 * interstitial video ad.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import com.zenvitec.buzzad.benefit.presentation.feed.R
import kotlinx.coroutines.delay

internal class InterstitialAdErrorCoroutine(
    private val activity: LuckyBoxActivity,
) {

    suspend operator fun invoke() {
        delay(1000)

        activity.viewModel.run {
            // If the state has moved on during the wait, no toast is shown and no error is
            // reported.
            if (viewState.value is LuckyBoxActivityViewModel.ViewState.ShowInterstitialVideoAd) {
                val errorMessage = activity.getString(R.string.zenvitec_feed_lucky_box_error_message_try_again)
                activity.showToast(errorMessage)
                onVideoAdError()
            }
        }
    }
}
