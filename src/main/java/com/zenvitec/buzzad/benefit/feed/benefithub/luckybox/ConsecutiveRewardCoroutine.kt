/*
 * Waits three seconds off the main thread, then dismisses the consecutive-reward dialog and
 * reports completion to the view model.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.app.Dialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConsecutiveRewardCoroutine(
    private val dialog: Dialog,
    private val activity: LuckyBoxActivity
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            ConsecutiveRewardDelayCoroutine().invoke()
        }

        // Dismissal touches views, so it switches back to Main after the IO wait.
        withContext(Dispatchers.Main) {
            DismissDialogCoroutine(dialog, activity).invoke()
        }
    }
}
