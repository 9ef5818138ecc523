/*
 * Shows a title and a message, both taken from intent extras. startActivity builds the intent, and
 * onCreate reads it back under the same keys.
 */
package com.zenvitec.booster.internal.library.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** A booster screen that can't be shown: its title and why. */
class ErrorActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing title becomes empty. setToolbarContent lays out the screen, makes the
        // toolbar's back control finish it, and returns the body text view.
        val body = setToolbarContent(intent.getStringExtra(EXTRA_TITLE).orEmpty())
        body.text = intent.getStringExtra(EXTRA_MESSAGE)
    }

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_MESSAGE = "message"

        @JvmStatic
        fun startActivity(activity: Activity, title: String, message: String) {
            activity.startActivity(
                Intent(activity, ErrorActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_MESSAGE, message),
            )
        }
    }
}
