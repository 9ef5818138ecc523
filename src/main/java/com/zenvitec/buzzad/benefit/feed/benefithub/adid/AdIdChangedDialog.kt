/*
 * Shows a non-cancelable alert with yes and no buttons and reports the choice to the listener
 * given to setListener. Because it can't be cancelled, the dialog closes only through a button or
 * dismiss(). The button handlers read the listener field when clicked, so a listener set after
 * show() still gets the answer.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.adid

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.zenvitec.buzzad.benefit.presentation.feed.R

/** Asks whether the hub goes on with the device's new advertising id. */
class AdIdChangedDialog(private val context: Context) {
    interface AdIdChangedDialogListener {
        fun onAdIdChangedDialogDismissedWithNo()

        fun onAdIdChangedDialogDismissedWithYes()
    }

    /**
     * Null until setListener is called; a click made with no listener set does nothing.
     */
    private var listener: AdIdChangedDialogListener? = null
    private var dialog: AlertDialog? = null

    fun setListener(listener: AdIdChangedDialogListener) {
        this.listener = listener
    }

    fun show() {
        dialog = AlertDialog.Builder(context)
            .setMessage(R.string.zenvitec_feed_benefit_hub_ad_id_changed_message)
            .setCancelable(false)
            .setPositiveButton(R.string.zenvitec_feed_benefit_hub_yes) { _, _ -> listener?.onAdIdChangedDialogDismissedWithYes() }
            .setNegativeButton(R.string.zenvitec_feed_benefit_hub_no) { _, _ -> listener?.onAdIdChangedDialogDismissedWithNo() }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
