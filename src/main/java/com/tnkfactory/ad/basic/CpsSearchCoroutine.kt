/*
 * Starts a CPS search through TnkCore, reading the dialog's keyword when run is called rather than
 * when the object is built.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.rwd.TnkCore

class CpsSearchCoroutine(private val dialog: TnkCpsSearchWithFilterDialog) {
    fun run() {
        TnkCore.cpsSearch(dialog.mKeyword)
    }
}
