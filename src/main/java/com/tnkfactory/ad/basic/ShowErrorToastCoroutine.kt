/*
 * Shows the error's message as a short toast, using the ad list's context.
 */
package com.tnkfactory.ad.basic

import android.widget.Toast

import com.tnkfactory.ad.TnkError

class ShowErrorToastCoroutine(
    private val adlist: AdListPopupAdlist,
    private val error: TnkError
) {
    fun run() {
        Toast.makeText(adlist.requireContext(), error.message, Toast.LENGTH_SHORT).show()
    }
}
