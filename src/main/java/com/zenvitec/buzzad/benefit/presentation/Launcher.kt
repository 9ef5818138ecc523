package com.zenvitec.buzzad.benefit.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the page an ad or feed item leads to. */
interface Launcher {
    fun launch(context: Context, uri: Uri)
}

/** Opens the page in whatever app handles the link. */
object DefaultLauncher : Launcher {
    override fun launch(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
