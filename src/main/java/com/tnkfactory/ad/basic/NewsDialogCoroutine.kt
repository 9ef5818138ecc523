package com.tnkfactory.ad.basic

/**
 * Ends the news detail dialog after the payment for reading failed (the message was already shown).
 */
class NewsDialogCoroutine(private val dialog: AdDetailNewsDialog, private val message: String) {
    fun run() {
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
