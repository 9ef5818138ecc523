/*
 * Runs a CPS search in the core using the dialog's current keyword.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.rwd.TnkCore

suspend fun TnkFilterDialog.runCpsSearch() {
    TnkCore.cpsSearch(mKeyword)
}
