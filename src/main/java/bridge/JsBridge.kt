/*
 * Exposes native actions to JavaScript running in a WebView: closing the activity, copying text,
 * opening URLs, setting the title, and showing alert or confirm dialogs. Results reach the page in
 * one of two ways. Some methods return a Boolean directly. Others evaluate
 * `handleId.callback(success, result)` in the same WebView. Dialog callbacks are JavaScript source
 * strings that are evaluated in the WebView when a button is pressed or the dialog is cancelled.
 * Every dialog is built on the UI thread, either directly when `VellezoSdk.isContextReady` is true
 * or through the handler lambdas passed to the constructor.
 */
package bridge

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.VellezoSdk
import offerwall.ui.ClipboardUtils
import offerwall.ui.WebViewUtils

class JsBridge(
    private val activity: Activity,
    private val webView: WebView,
    private val titleHandler: (String) -> Unit,
    private val alertHandler: (String, DialogInterface.OnClickListener?, Boolean, DialogInterface.OnCancelListener?) -> AlertDialog?,
    private val confirmHandler: (String, String, DialogInterface.OnClickListener, String, DialogInterface.OnClickListener, DialogInterface.OnCancelListener) -> AlertDialog?
) {
    companion object

    /**
     * Builds script text such as handleId "h1", success true and result "abc" into
     * "h1.callback(true, abc)". The result is inserted as raw script, so it must already be a
     * valid JavaScript expression.
     */
    private fun invokeCallback(handleId: String, success: Boolean, result: String) {
        WebViewUtils.evaluateJavascript(webView, "$handleId.callback($success, $result)")
    }

    // Reports the value to the page; a missing value or a failed call is reported as a failure.
    private fun sendResult(handleId: String, value: Any?) {
        if (value == null) {
            invokeCallback(handleId, false, "{}")
            return
        }

        val sent = runCatching {
            invokeCallback(handleId, true, value.toString())
        }
        if (sent.isFailure) {
            invokeCallback(handleId, false, "{}")
        }
    }

    /**
     * Reports only whether `finish()` returned without throwing.
     */
    @JavascriptInterface
    fun close(): Boolean {
        return runCatching {
            activity.finish()
        }.isSuccess
    }

    @JavascriptInterface
    fun copyToClipboard(text: String) {
        // Any exception from the clipboard call is swallowed, and the page receives no signal
        // either way.
        runCatching {
            ClipboardUtils.copyToClipboard(activity, "label", text)
        }
    }

    @JavascriptInterface
    fun getSdkVersion(): String? {
        return runCatching {
            "3.16.2"
        }.getOrNull()
    }

    @JavascriptInterface
    fun open(url: String): Boolean {
        // Passes the activity to `DeepLinkRouter.createIntent`, whereas `openExternal` uses
        // `buildViewIntent`. Both return true only when parsing, building and starting raised
        // nothing.
        return runCatching {
            val uri = Uri.parse(url)
            val intent = DeepLinkRouter.createIntent(activity, uri)
            DeepLinkRouter.startIntent(activity, intent)
        }.isSuccess
    }

    @JavascriptInterface
    fun openExternal(url: String): Boolean {
        return runCatching {
            val uri = Uri.parse(url)
            val intent = DeepLinkRouter.buildViewIntent(uri)
            DeepLinkRouter.startIntent(activity, intent)
        }.isSuccess
    }

    @JavascriptInterface
    fun setTitle(title: String) {
        // JavaScript interface methods are invoked on a WebView background thread, so the title
        // handler is posted to the UI thread.
        activity.runOnUiThread {
            titleHandler(title)
        }
    }

    @JavascriptInterface
    fun showAlert(message: String) {
        activity.runOnUiThread {
            // When the context is ready, the dialog is built here with a single "확인" button that
            // only dismisses. Otherwise `alertHandler` receives the message, no click listener,
            // true and no cancel listener.
            if (VellezoSdk.isContextReady) {
                AlertDialog.Builder(activity)
                    .create()
                    .apply {
                        setMessage(message)
                        setButton(AlertDialog.BUTTON_POSITIVE, "확인") { dialog, _ ->
                            dialog.dismiss()
                        }
                        show()
                    }
            } else {
                alertHandler(message, null, true, null)
            }
        }
    }

    @JavascriptInterface
    fun showConfirm(
        message: String,
        positiveLabel: String?,
        positiveCallback: String?,
        negativeLabel: String?,
        negativeCallback: String?
    ) {
        // This only guards posting the block. An exception thrown later while the posted block
        // runs on the UI thread is not caught here.
        runCatching {
            activity.runOnUiThread {
                // A null or empty label falls back to "확인" for the positive button and "취소" for
                // the negative one.
                val positiveText = if (positiveLabel.isNullOrEmpty()) "확인" else positiveLabel
                val negativeText = if (negativeLabel.isNullOrEmpty()) "취소" else negativeLabel
                val positiveClick = DialogInterface.OnClickListener { dialog, _ ->
                    positiveCallback?.let {
                        WebViewUtils.evaluateJavascript(webView, it)
                    }
                    dialog.dismiss()
                }
                val negativeClick = DialogInterface.OnClickListener { dialog, _ ->
                    negativeCallback?.let {
                        WebViewUtils.evaluateJavascript(webView, it)
                    }
                    dialog.dismiss()
                }
                // A cancel, such as a back press, runs the negative callback, so the page cannot
                // tell cancelling apart from pressing the negative button.
                val cancelListener = DialogInterface.OnCancelListener {
                    negativeCallback?.let {
                        WebViewUtils.evaluateJavascript(webView, it)
                    }
                }

                if (VellezoSdk.isContextReady) {
                    AlertDialog.Builder(activity)
                        .create()
                        .apply {
                            setMessage(message)
                            setButton(AlertDialog.BUTTON_POSITIVE, positiveText, positiveClick)
                            setButton(AlertDialog.BUTTON_NEGATIVE, negativeText, negativeClick)
                            setOnCancelListener(cancelListener)
                            show()
                        }
                } else {
                    // The fallback handler receives the same listeners, so callback behaviour does
                    // not depend on which path builds the dialog.
                    confirmHandler(message, positiveText, positiveClick, negativeText, negativeClick, cancelListener)
                }
            }
        }
    }

    @JavascriptInterface
    fun getSdkVersion(handleId: String) {
        sendResult(handleId, getSdkVersion())
    }

    @JavascriptInterface
    fun showAlert(message: String, callback: String) {
        runCatching {
            activity.runOnUiThread {
                // The same callback script runs whether the user presses OK or cancels, so the
                // page learns only that the alert closed.
                val okClick = DialogInterface.OnClickListener { dialog, _ ->
                    WebViewUtils.evaluateJavascript(webView, callback)
                    dialog.dismiss()
                }
                val cancelListener = DialogInterface.OnCancelListener {
                    WebViewUtils.evaluateJavascript(webView, callback)
                }

                if (VellezoSdk.isContextReady) {
                    AlertDialog.Builder(activity)
                        .create()
                        .apply {
                            setMessage(message)
                            setButton(AlertDialog.BUTTON_POSITIVE, "확인", okClick)
                            setOnCancelListener(cancelListener)
                            show()
                        }
                } else {
                    alertHandler(message, okClick, true, cancelListener)
                }
            }
        }
    }

    @JavascriptInterface
    fun openExternal(url: String, packageName: String?): Boolean {
        // The first attempt starts the view intent directly rather than through
        // `DeepLinkRouter.startIntent`. A null or blank package name leaves the intent
        // unrestricted.
        return try {
            val uri = Uri.parse(url)
            val intent = DeepLinkRouter.buildViewIntent(uri)
            if (!packageName.isNullOrBlank()) {
                intent.setPackage(packageName)
            }
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            // If the first attempt throws, for example because no activity handles the intent or
            // the target package is absent, this retries with a plain `ACTION_VIEW` for the same
            // URL and no package. False is returned only when both attempts fail.
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                true
            } catch (ignored: Exception) {
                false
            }
        }
    }
}
