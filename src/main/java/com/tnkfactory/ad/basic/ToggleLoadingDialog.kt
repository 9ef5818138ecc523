/*
 * Shows the loading dialog, creating it once on first use and reusing it afterward, or dismisses
 * it when loading ends.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R

suspend fun CpsDetailWebDialog.toggleLoadingDialog(isLoading: Boolean) {
    if (isLoading) {
        if (dlg == null) {
            dlg = TnkLoadingDialog(context, R.style.TnkRwdLoadingDialog)
        }
        dlg?.show()
    } else {
        dlg?.dismiss()
    }
}
