package com.zenvitec.booster.internal.library.ui

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes

/** Sets a booster screen of a toolbar (titled, closing the screen) over one text; returns the text. */
internal fun Activity.setToolbarContent(@StringRes titleResId: Int): TextView {
    val body = TextView(this).apply {
        val padding = 16.toPxInt(context)
        setPadding(padding, padding, padding, padding)
    }
    setContentView(
        LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(
                ToolbarView(context).apply {
                    setTitle(titleResId)
                    setIconOnClickListener { finish() }
                },
            )
            addView(body)
        },
    )
    return body
}
