package offerwall.ui

import android.webkit.WebView

object WebViewUtils {
    /** Runs the script in the page on the WebView's own thread. */
    fun evaluateJavascript(webView: WebView, script: String) {
        webView.post { webView.evaluateJavascript(script, null) }
    }
}
