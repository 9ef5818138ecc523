/*
 * Shows the message as a revival toast, renders the consecutive reward from the state's detail and
 * then removes the overlay.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

internal class ShowConsecutiveRewardCoroutine(
    private val activity: LuckyBoxActivity,
    private val message: String,
    private val state: LuckyBoxActivityViewModel.ViewState,
) {

    suspend operator fun invoke() {
        activity.showRevivalToast(message)

        // The state must be ShowConsecutiveReward; any other ViewState makes this cast throw.
        activity.renderConsecutiveReward((state as LuckyBoxActivityViewModel.ViewState.ShowConsecutiveReward).luckyBoxDetail)
        activity.binding().root.removeView(activity.overlayView)
    }
}
