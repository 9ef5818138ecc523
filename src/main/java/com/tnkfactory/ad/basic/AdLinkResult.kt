package com.tnkfactory.ad.basic

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * After the user was paid for a news ad: opens the news link the dialog was given (link_url) and ends the dialog.
 */
class AdLinkResult(private val activity: Activity, private val dialog: AdDetailNewsDialog) {
    fun run() {
        val url = dialog.arguments?.getString("link_url")
        if (!url.isNullOrEmpty()) activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        if (dialog.isAdded) dialog.dismissAllowingStateLoss()
    }
}
