package com.tnkfactory.ad.off

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * Shows the offerwall's dialogs in the activity.
 */
class TnkOffNavi(val activity: FragmentActivity) {

    /** A message with one confirm button, which runs onConfirm. */
    fun showDialog(context: Context, message: String?, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
