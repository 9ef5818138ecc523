/*
 * Asks the service task to pay for a click on the dialog's app, then acts through the dialog's
 * activity. On success it marks the user as joined, calls onRequestPayForClick with true, sets
 * pay_yn in the arguments and runs AdLinkResult on the main dispatcher. On error it shows a
 * message through ShowNewsToastCoroutine on the main dispatcher. Nothing happens if the dialog has
 * no activity when the request returns, or for any other result state.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.TnkCore
import com.tnkfactory.ad.rwd.data.ResultState
import com.tnkfactory.ad.rwd.data.constants.ErrorCodes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RequestPayForClickCoroutine(private val dialog: AdDetailNewsDialog) {
    suspend fun run() {
        val ret =
            TnkCore.getServiceTask().reqeustPayForClick(dialog.appId, dialog.appId, dialog.cnts_type)
        // The activity is read after the suspending request, so a dialog that lost its activity
        // meanwhile skips all handling.
        dialog.activity?.also { activity ->
            when (ret) {
                is ResultState.Success -> {
                    // An exception in any success step is printed and swallowed, and the steps
                    // after it do not run.
                    try {
                        Settings.setUserJoined(activity, dialog.appId, null)
                        dialog.onRequestPayForClick?.invoke(true)
                        val bd = dialog.arguments
                        // pay_yn is written only when the dialog has arguments.
                        bd?.putBoolean("pay_yn", true)
                        withContext(Dispatchers.Main) { AdLinkResult(activity, dialog).run() }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                is ResultState.Error -> {
                    // Uses the error's own message, or the text looked up by its code when that
                    // message is null.
                    val msg = ret.e.message ?: ErrorCodes.getErrorMessage(ret.e.code)
                    withContext(Dispatchers.Main) { ShowNewsToastCoroutine(activity, msg, dialog).run() }
                }

                else -> {}
            }
        }
    }
}
