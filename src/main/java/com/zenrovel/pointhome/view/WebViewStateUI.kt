/*
 * Hosts a single WebView inside the binding root to show state pages and relays a close message
 * from page script to the host. The constructor builds the WebView, routes its requests through an
 * asset loader and exposes a script bridge. requestStateUrl loads pages into it, and a bridge
 * message containing a close type fires closeRequest. onDestroy tears the WebView down and clears
 * the reference, so later requestStateUrl calls do nothing.
 */
package com.zenrovel.pointhome.view

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.webkit.WebViewAssetLoader

import com.zenrovel.pointhome.PointHomeSDK
import com.zenrovel.pointhome.core.utils.LogTracer
import com.zenrovel.pointhome.databinding.PhStateViewBinding
import com.zenrovel.pointhome.view.base.BaseFrameLayout

internal class WebViewStateUI : BaseFrameLayout<PhStateViewBinding> {

    companion object {
        private const val TAG = "[WebViewStateUI]"
    }

    /**
     * Set by the host; postMessage runs on the WebView's bridge thread, so this is invoked off the
     * main thread.
     */
    var closeRequest: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LogTracer.d { "$TAG init: Initializing content wrapper WebView" }
        // Property initializers, including the null at the stateWebView declaration, run before
        // this constructor body, so this assignment is what remains.
        this.stateWebView = initContentWrapper()
    }

    inner class PointHomeInterface {
        @JavascriptInterface
        fun postMessage(message: String) {
            LogTracer.d { "$TAG JavaScriptInterface postMessage called with message: $message" }
            // Check if the message contains the close event
            if (message.contains("\"type\":\"close\"")) {
                LogTracer.d { "$TAG JavaScriptInterface received close request" }
                closeRequest?.invoke()
            }
        }
    }

    private var stateWebView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initContentWrapper(): WebView {
        LogTracer.d { "$TAG initContentWrapper called" }
        val contentWrapper = WebView(context)
        val preferences = contentWrapper.settings
        // This is a process-wide static switch, so it affects every WebView in the app, not just
        // this one.
        WebView.setWebContentsDebuggingEnabled(PointHomeSDK.logTraceValue)
        preferences.javaScriptEnabled = true
        preferences.allowFileAccess = true
        preferences.allowContentAccess = true

        val assetLoader = WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
            .addPathHandler("/res/", WebViewAssetLoader.ResourcesPathHandler(context))
            .build()

        contentWrapper.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                LogTracer.d { "$TAG onPageStarted for url: $url" }
                super.onPageStarted(view, url, favicon)
            }

            override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
                LogTracer.d { "$TAG shouldInterceptRequest called for: ${request.url}" }
                // A null result for paths the loader does not handle lets the WebView fetch the
                // request normally.
                return assetLoader.shouldInterceptRequest(request.url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
                LogTracer.d { "$TAG shouldInterceptRequest called for url: $url" }
                return assetLoader.shouldInterceptRequest(Uri.parse(url))
            }

        }
        binding.root.addView(contentWrapper, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        // Page script reaches this as window.PointHome.postMessage(...).
        contentWrapper.addJavascriptInterface(PointHomeInterface(), "PointHome")
        LogTracer.d { "$TAG WebView added to binding.root and JS interface set" }
        return contentWrapper
    }

    fun onDestroy() {
        LogTracer.d { "$TAG onDestroy called - cleaning up WebView" }

        //need to remove subviews
        binding.root.removeAllViews()
        stateWebView?.removeAllViews()
        // Loading a blank page first stops the current page's scripts and media before destroy.
        stateWebView?.loadUrl("about:blank")
        stateWebView?.clearHistory()
        stateWebView?.destroy()
        stateWebView = null

        LogTracer.d { "$TAG WebView destroyed and reference cleared" }
    }

    fun onPause() {
        LogTracer.d { "$TAG onPause called" }
    }

    fun onResumed() {
        LogTracer.d { "$TAG onResumed called" }
    }

    fun requestStateUrl(url: String) {
        LogTracer.d { "$TAG requestStateUrl called with url: $url" }
        this.stateWebView?.loadUrl(url)
    }
}
