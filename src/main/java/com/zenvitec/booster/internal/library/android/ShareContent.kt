/*
 * Shares content through the system chooser and shows a failure toast when no app can take the
 * share intent.
 */
package com.zenvitec.booster.internal.library.android

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.zenvitec.booster.R
import com.zenvitec.lib.BuzzLog

internal fun shareContent(context: Context, type: String, content: String) {
    try {
        val intent = Intent(Intent.ACTION_SEND).apply {
            this.type = type
            // Only text/plain attaches the content as EXTRA_TEXT; other types are logged and still
            // sent with the MIME type set but no payload.
            if (type == "text/plain") {
                putExtra(Intent.EXTRA_TEXT, content)
            } else {
                BuzzLog.d("shareContent", "type is not supported: $type")
            }
        }
        context.startActivity(Intent.createChooser(intent, null))
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(context, R.string.bst_share_failed_message, Toast.LENGTH_SHORT).show()
    }
}
