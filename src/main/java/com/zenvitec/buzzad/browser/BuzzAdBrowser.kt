package com.zenvitec.buzzad.browser

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Opens the SDK's pages (privacy policy, ad pages) in the device's browser. */
class BuzzAdBrowser private constructor(private val context: Context) {
    /** Without an app for the link, a short message says so. */
    fun open(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, R.string.bz_browser_error_browser, Toast.LENGTH_SHORT).show()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context): BuzzAdBrowser = BuzzAdBrowser(context)
    }
}
