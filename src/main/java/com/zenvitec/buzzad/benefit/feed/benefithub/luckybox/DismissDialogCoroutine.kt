/*
 * Closes the given dialog, then tells the view model that the consecutive reward is complete.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.app.Dialog

internal class DismissDialogCoroutine(
    private val dialog: Dialog,
    private val activity: LuckyBoxActivity
) {

    suspend operator fun invoke() {
        dialog.dismiss()
        activity.viewModel.onConsecutiveRewardComplete()
    }
}
