/*
 * Shows an error message as a non-cancelable dialog in an activity of its own. createIntent stores
 * the message under ERROR_MESSAGE, and onCreate reads it back and shows a MessageDialog whose
 * submit button finishes the activity. A null or blank message finishes at once with no dialog.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import co.vellezo.offerwall.ui.MessageDialog

class VellezoDialogActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_ERROR_MESSAGE = "ERROR_MESSAGE"

        fun createIntent(context: Context, message: String): Intent {
            return Intent(context, VellezoDialogActivity::class.java)
                .apply {
                    putExtra(EXTRA_ERROR_MESSAGE, message)
                }
        }
    }

    /**
     * Zero animations after finish remove the exit transition for this activity.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showErrorDialog()
    }


    private fun onDialogConfirmed(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun showErrorDialog() {
        val message = intent.getStringExtra(EXTRA_ERROR_MESSAGE)

        // Whitespace-only text such as "   " counts as blank here, as does a missing extra.
        if (message.isNullOrBlank()) {
            finish()
            return
        }

        // With setCancelable(false), back and outside touches do not dismiss it, so the submit
        // button is the only way to finish.
        MessageDialog.Builder(this)
            .setMessage(message)
            .setSubmitButton("확인") { dialog, which ->
                onDialogConfirmed(dialog, which)
            }
            .setCancelable(false)
            .create().show()
    }
}
