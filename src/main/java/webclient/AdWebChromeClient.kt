/*
 * Lets a WebView open a new window only as far as its first navigation: the window is an unshown
 * WebView whose client turns that URL into an ACTION_VIEW intent.
 */
package webclient

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.lanvatec.doyouad.view.AdView
import result.ResultCode

/**
 * The ad page opens its landing page in a new window: the window's first URL goes to the browser.
 */
class AdWebChromeClient(private val listener: AdView.ResultListener?) : WebChromeClient() {
    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val window = WebView(view.context)
        window.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(target: WebView, request: WebResourceRequest): Boolean {
                try {
                    // NEW_TASK lets the start work even when the view's context is not an
                    // activity.
                    view.context.startActivity(
                        Intent(Intent.ACTION_VIEW, request.url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                } catch (e: Exception) {
                    listener?.result(ResultCode.FAIL, e.message.toString())
                }
                // The window has served its one URL, so it is destroyed, and returning true keeps
                // it from loading that URL.
                target.destroy()
                return true
            }
        }
        // The window takes effect only once it sits in the transport and the message goes back to
        // the WebView that asked for it.
        val transport = resultMsg.obj as WebView.WebViewTransport
        transport.webView = window
        resultMsg.sendToTarget()
        return true
    }
}
