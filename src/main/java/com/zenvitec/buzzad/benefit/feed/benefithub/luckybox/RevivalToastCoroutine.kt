/*
 * Shows the given message through the activity's revival toast.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

internal class RevivalToastCoroutine(
    private val activity: LuckyBoxActivity,
    private val message: String,
) {

    suspend operator fun invoke() {
        activity.showRevivalToast(message)
    }
}
