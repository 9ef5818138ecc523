/*
 * Shows or dismisses the ad list's loading dialog, creating it on the first show and reusing it
 * afterwards.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

class ToggleLoadingDialogCoroutine(
    private val show: Boolean,
    private val adlist: AdListPopupAdlist
) {
    fun run() {
        if (show) {
            // The dialog is created once and stored on adlist, so later hide calls dismiss the
            // same instance.
            if (adlist.loading == null) {
                val ownerActivity = adlist.requireActivity()
                adlist.loading = TnkLoadingDialog(ownerActivity, R.style.TnkRwdLoadingDialog)
            }

            try {
                // A dialog that is already showing is not shown again, and any exception from show
                // is printed and ignored.
                if (adlist.loading?.isShowing != true) adlist.loading?.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else adlist.loading?.dismiss()
    }
}
