package com.tnkfactory.ad.off

import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.tnkfactory.ad.R
import com.tnkfactory.ad.basic.TnkLoadingDialog

/**
 * Shows the offerwall's dialogs in the activity.
 */
class TnkOffNavi(val activity: FragmentActivity) {
    private var loading: TnkLoadingDialog? = null

    /** Shows the loading indicator over the activity, or takes it away. */
    fun showLoading(show: Boolean) {
        if (show) {
            if (loading == null && !activity.isFinishing) {
                loading = TnkLoadingDialog(activity, R.style.TnkRwdLoadingDialog).also { it.show() }
            }
        } else {
            loading?.dismiss()
            loading = null
        }
    }

    /** A message with one confirm button, which runs onConfirm. */
    fun showDialog(context: Context, message: String?, onConfirm: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirm() }
            .show()
    }
}
