/*
 * Forwards WebView navigation events to optional lambdas given at construction, each after the
 * base WebViewClient call runs. A null lambda means that event is not reported. Load errors are
 * also logged by code name before the error lambda fires.
 */
package bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import offerwall.ui.OfwLog

/**
 * WebView 콜백을 람다로 제공받는 간단한 WebViewClient 래퍼.
 */
class CallbackWebViewClient(
    private val onPageStartedCallback: ((String) -> Unit)?,
    private val shouldOverrideCallback: ((String) -> Boolean)?,
    private val onPageFinishedCallback: ((String) -> Unit)?,
    private val onReceivedErrorCallback: (() -> Unit)?
) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinishedCallback?.invoke(url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        onPageStartedCallback?.invoke(url)
    }


    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        // Logs a name for the WebViewClient error code; any code not listed here falls to the else
        // branch.
        describeError(errorCode)

        // Called with no arguments, so the caller learns only that a load failed, not the code or
        // URL.
        onReceivedErrorCallback?.invoke()
    }

    private fun describeError(errorCode: Int) {
        when (errorCode) {
            ERROR_AUTHENTICATION -> OfwLog.log("!ERROR_AUTHENTICATION")
            ERROR_BAD_URL -> OfwLog.log("!ERROR_BAD_URL")
            ERROR_CONNECT -> OfwLog.log("!ERROR_CONNECT")
            ERROR_FAILED_SSL_HANDSHAKE -> OfwLog.log("!ERROR_FAILED_SSL_HANDSHAKE")
            ERROR_FILE -> OfwLog.log("!ERROR_FILE")
            ERROR_FILE_NOT_FOUND -> OfwLog.log("!ERROR_FILE_NOT_FOUND")
            ERROR_HOST_LOOKUP -> OfwLog.log("!ERROR_HOST_LOOKUP")
            ERROR_IO -> OfwLog.log("!ERROR_IO")
            ERROR_PROXY_AUTHENTICATION -> OfwLog.log("!ERROR_PROXY_AUTHENTICATION")
            ERROR_REDIRECT_LOOP -> OfwLog.log("!ERROR_REDIRECT_LOOP")
            ERROR_TIMEOUT -> OfwLog.log("!ERROR_TIMEOUT")
            ERROR_UNKNOWN -> OfwLog.log("!ERROR_UNKNOWN")
            ERROR_UNSUPPORTED_AUTH_SCHEME -> OfwLog.log("!ERROR_UNSUPPORTED_AUTH_SCHEME")
            ERROR_UNSUPPORTED_SCHEME -> OfwLog.log("!ERROR_UNSUPPORTED_SCHEME")
            ERROR_TOO_MANY_REQUESTS -> OfwLog.log("!ERROR_TOO_MANY_REQUESTS")
            else -> OfwLog.log("OK")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Both override entry points share the decision made by the string overload below. If it
        // returns false, the base request overload is still asked, and either side returning true
        // stops WebView from loading.
        return shouldOverrideUrlLoading(view, request.url.toString()) ||
                super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // A lambda's answer is final, with true meaning the app handled the URL; with no lambda,
        // the base string overload decides.
        return shouldOverrideCallback?.invoke(url) ?: super.shouldOverrideUrlLoading(view, url)
    }
}
