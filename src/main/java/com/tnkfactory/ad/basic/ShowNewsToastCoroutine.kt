/*
 * Shows the message as a short toast, then runs NewsDialogCoroutine for the same dialog and
 * message on the main dispatcher.
 */
package com.tnkfactory.ad.basic

import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowNewsToastCoroutine(
    private val activity: FragmentActivity,
    private val message: String,
    private val dialog: AdDetailNewsDialog
) {
    suspend fun run() {
        // The toast is shown before any dispatcher switch, so run must already be on the main
        // thread, as RequestPayForClickCoroutine arranges.
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        withContext(Dispatchers.Main) { NewsDialogCoroutine(dialog, message).run() }
    }
}
