/*
 * Gives WebView a file picker, popup windows and JavaScript alerts. A chooser request stores the
 * page's callback and starts a GET_CONTENT activity. The activity result comes back through
 * deliverResult and receiveFiles, which answer and clear that callback. Alerts go to the owner's
 * showDialog lambda.
 */
package bridge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

class FileChromeClient(
    activity: ComponentActivity,
    private val showDialog: (message: String, positiveListener: DialogInterface.OnClickListener?, cancelable: Boolean) -> Unit
) : WebChromeClient() {

    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Registered during construction, so the Activity Result API requires this client to be
     * created before the activity reaches STARTED.
     */
    private val launcher = run {
        val contract = ActivityResultContracts.StartActivityForResult()
        activity.registerForActivityResult(contract) { data -> deliverResult(data) }
    }


    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Answers any pending request with null first, because each WebView callback expects one
        // reply.
        this@FileChromeClient.filePathCallback?.onReceiveValue(null)
        this@FileChromeClient.filePathCallback = filePathCallback

        val chooser = Intent(Intent.ACTION_GET_CONTENT)

        chooser.addCategory(Intent.CATEGORY_OPENABLE)
        chooser.type = "*/*"

        val accepts = fileChooserParams.acceptTypes.filter { it.isNotEmpty() }
        val mimeTypes = accepts.toTypedArray()

        // Empty accept types are dropped; if none remain, as with acceptTypes [""], the picker
        // falls back to images and videos.
        chooser.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.ifEmpty { arrayOf("image/*", "video/*") })

        launcher.launch(chooser)
        return true
    }

    private fun deliverResult(result: ActivityResult) {
        receiveFiles(result.resultCode, result.data)
    }

    private fun receiveFiles(resultCode: Int, data: Intent?) {
        val results = if (resultCode == Activity.RESULT_OK)
            // Only the single dataString URI is read; a cancelled or empty result gives null,
            // meaning no file was chosen.
            data?.dataString?.let { arrayOf(Uri.parse(it)) } else null

        filePathCallback?.onReceiveValue(results)
        filePathCallback = null
    }

    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        val newWebView = WebView(view.context)
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = newWebView
        // Hands the new WebView back to the page that opened it, so the popup loads into it.
        resultMsg.sendToTarget()

        return true
    }

    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult) : Boolean {
        val listener = DialogInterface.OnClickListener { dialogInterface, _ ->
            result.confirm()
            dialogInterface.dismiss()
        }
        // Not cancelable, so the alert ends only through the positive button, whose confirm()
        // releases the waiting script.
        showDialog(message, listener, false)

        return true
    }


}
