/*
 * Builds a configured WebView for the SDK's web pages and decides where each navigation goes.
 * createWebView constructs the view, optionally registers it with GfpSdk through reflection,
 * applies web settings, installs a WebViewClient and appends SDK tokens to the user agent. The
 * client keeps pages on the listed hosts inside the WebView and passes tel, mailto, market, intent
 * and other schemes to the private action helpers or a VIEW intent. Every launch goes through
 * PointHomeSDK.appContext with FLAG_ACTIVITY_NEW_TASK. Page completion and load errors are
 * reported to the caller's OnWebViewListener.
 */
package com.zenrovel.pointhome.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog

import com.zenrovel.pointhome.PointHomeSDK
import com.zalsatix.aos.R
import com.zenrovel.pointhome.core.utils.LogTracer

@Keep
object WebViewFactory {

    /**
     * Prefix on every log line written from this object, so its messages can be filtered together.
     */
    private const val TAG = "[WebViewFactory]"

    /**
     * This token and BRIDGE_VER are appended to the default user agent, so pages can recognise the
     * SDK and its bridge version.
     */
    private const val NATIVE_VER = "NativeSDK/2.1.6"
    private const val BRIDGE_VER = "PointHome/1.7.0"

    @SuppressLint("SetJavaScriptEnabled")
    internal fun createWebView(context: Context, listener: OnWebViewListener): WebView? {
        // If the WebView constructor throws, the error is logged and null is returned, so every
        // caller must handle a null WebView.
        val webView = try {
            WebView(context)
        } catch (e: Exception) {
            LogTracer.e { "$TAG createWebView Failed :: ${e.message}" }
            return null
        }
        return webView.apply {

            // Only when PointHomeSDK.namValue is true does the view accept third-party cookies and
            // get registered with GfpSdk.
            if (PointHomeSDK.namValue) {
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
                try {
                    // GfpSdk is found by name at runtime rather than linked, so the SDK still
                    // works when that library is absent. ClassNotFoundException and any other
                    // failure are only logged, and setup goes on.
                    val gfpSdkClass = Class.forName("com.naver.gfpsdk.GfpSdk")
                    val registerWebViewMethod = gfpSdkClass.getMethod("registerWebView", WebView::class.java)
                    // registerWebView is invoked with a null receiver, which reflection only
                    // allows for a static method.
                    registerWebViewMethod.invoke(null, this)
                    LogTracer.d { "$TAG GfpSdk registerWebView success" }
                } catch (e: ClassNotFoundException) {
                    LogTracer.e { "$TAG GfpSdk Not Found." }
                } catch (e: Exception) {
                    LogTracer.e { "$TAG GfpSdk Exception: ${e.message ?: "Unknown"}" }
                }
            }

            settings.apply {
                javaScriptEnabled = true
                builtInZoomControls = false
                loadWithOverviewMode = true
                useWideViewPort = true
                displayZoomControls = false
                // This call is static and applies to every WebView in the process, not just this
                // one. Remote debugging follows the SDK's log-trace flag.
                WebView.setWebContentsDebuggingEnabled(PointHomeSDK.logTraceValue)
                domStorageEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                mediaPlaybackRequiresUserGesture = false
            }

            // For both shouldOverrideUrlLoading overloads, returning false lets the WebView load
            // the URL itself, and returning true means the app has handled it and the WebView
            // stays on the current page.
            webViewClient = object : WebViewClient() {
                @SuppressLint("NewApi")
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    fun cancel() {
                        handler?.cancel()
                    }

                    // With no view there is no context to show a dialog in, so the method returns
                    // at once.
                    val activity = view?.context ?: return
                    // A finishing Activity cannot host a dialog, so the request is cancelled
                    // straight away.
                    if (activity is Activity && activity.isFinishing) {
                        cancel()
                        return
                    }
                    try {
                        val message = "이 사이트의 보안 인증서는 신뢰하는 보안 인증서가 아닙니다.\n\n계속하시겠습니까?"
                        AlertDialog.Builder(activity, R.style.MyDialogTheme).apply {
                            setMessage(message)
                            setPositiveButton("계속하기") { _, _ -> handler?.cancel() }
                            setNegativeButton("취소") { _, _ -> handler?.cancel() }
                        }.create().apply {
                            show()
                            // The window width is changed after show(), and any failure is only
                            // logged, which leaves the dialog at its default width.
                            runCatching {
                                val attributes = window?.attributes
                                if (attributes != null) {
                                    // The width is set to 90% of the screen width. For example,
                                    // 1080 px wide gives (1080 * 0.9).toInt() = 972 px.
                                    attributes.width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                                }
                                if (attributes != null) {
                                    window?.attributes = attributes
                                }
                            }.onFailure { LogTracer.e { "$TAG onReceivedSslError :: ${it.message}" } }
                        }
                    } catch (e: Exception) {
                        // If building or showing the dialog throws, the SSL request is cancelled
                        // so the load does not proceed.
                        LogTracer.e { "$TAG onReceivedSslError :: ${e.message}" }
                        cancel()
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView, uri: String): Boolean {
                    // Below Android N this String overload does the routing. From N onward the
                    // platform calls the WebResourceRequest overload, so this one falls back to
                    // super.
                    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        return try {
                            val urls = Uri.parse(uri)
                            // A URI with no host, such as tel:123, gets an empty host. It fails
                            // every host test and goes on to the scheme switch.
                            val host = urls.host ?: ""
                            LogTracer.e { "$TAG shouldOverrideUrlLoading uri:: $urls" }
                            // 웹으로 처리할 host 들
                            if (host.contains("zenrovel.com") || host.contains("mncade.com") || host.startsWith("192.168.0")) {
                                false
                            } else {
                                when (urls.scheme) {
                                    "tel" -> actionTelTask(uri = urls)
                                    "mailto" -> actionMailToTask(uri = urls)
                                    "market" -> actionMarketTask(uri = urls)
                                    "intent" -> actionIntentTask(uri = urls)
                                    else -> {
                                        LogTracer.e { "$TAG shouldOverrideUrlLoading No filter: $urls" }
                                        // Any other scheme, including http pages on foreign hosts,
                                        // is opened outside the app. If no activity handles it,
                                        // the exception is caught below and false lets the WebView
                                        // try to load it.
                                        Intent(Intent.ACTION_VIEW, urls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                            .let {
                                                PointHomeSDK.appContext.startActivity(it)
                                                true
                                            }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            LogTracer.e { "$TAG shouldOverrideUrlLoading Exception: ${e.message}" }
                            false
                        }
                    } else {
                        super.shouldOverrideUrlLoading(view, uri)
                    }
                }

                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    return try {
                        // A null request or a null URL returns false, which leaves the navigation
                        // to the WebView.
                        val url = request?.url ?: return false
                        val host = url.host ?: ""
                        LogTracer.e { "$TAG shouldOverrideUrlLoading uri:: $url" }
                        // 웹으로 처리할 host 들
                        if (host.contains("zenrovel.com") || host.contains("mncade.com") || host.startsWith("192.168.0")) {
                            false
                        } else {
                            when (url.scheme) {
                                "tel" -> actionTelTask(uri = url)
                                "mailto" -> actionMailToTask(uri = url)
                                "market" -> actionMarketTask(uri = url)
                                "intent" -> actionIntentTask(uri = url)
                                else -> {
                                    LogTracer.e { "$TAG shouldOverrideUrlLoading No filter: $url" }
                                    // If startActivity throws, for example
                                    // ActivityNotFoundException, the catch below returns false and
                                    // the WebView loads the URL itself.
                                    Intent(Intent.ACTION_VIEW, url)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .run {
                                            PointHomeSDK.appContext.startActivity(this)
                                            true
                                        }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        LogTracer.e { "$TAG shouldOverrideUrlLoading Exception: ${e.message}" }
                        false
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    LogTracer.d { "$TAG onPageStarted for : $url" }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    super.onReceivedError(view, request, error)
                    if (error != null) {
                        // The listener gets the raw WebViewClient error code before it is turned
                        // into log text.
                        listener.httpError(error.errorCode)
                    }
                    // The ERROR_* constants are inherited from WebViewClient. Here the code only
                    // picks a label for the log, except for the host-lookup case.
                    val err = when (error?.errorCode) {
                        ERROR_AUTHENTICATION -> "Authentication error"
                        ERROR_BAD_URL -> "Bad URL error"
                        ERROR_CONNECT -> "Connection error"
                        ERROR_FAILED_SSL_HANDSHAKE -> "SSL Handshake failed"
                        ERROR_HOST_LOOKUP -> {
                            // On a DNS failure, loading is stopped.
                            view?.stopLoading()
                            "Host lookup error"
                        }
                        ERROR_IO -> "I/O error"
                        ERROR_PROXY_AUTHENTICATION -> "Proxy authentication error"
                        ERROR_REDIRECT_LOOP -> "Redirect loop error"
                        ERROR_TIMEOUT -> "Timeout error"
                        ERROR_TOO_MANY_REQUESTS -> "Too many requests error"
                        ERROR_UNKNOWN -> "Unknown error"
                        ERROR_UNSUPPORTED_AUTH_SCHEME -> "Unsupported auth scheme error"
                        ERROR_UNSUPPORTED_SCHEME -> "Unsupported scheme error"
                        else -> "Error not categorized"
                    }
                    LogTracer.e { "$TAG onReceivedError : $err, ${error?.errorCode}" }
                }

                override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                    // HTTP error statuses are only logged. Unlike the error callbacks, they are
                    // not passed to the listener.
                    LogTracer.e { "$TAG onReceivedHttpError : ${errorResponse?.statusCode}" }
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                @Deprecated("Deprecated in Java")
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    LogTracer.e { "$TAG onReceivedError : $errorCode" }
                    // This older callback also forwards its error code to listener.httpError.
                    listener.httpError(errorCode)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    LogTracer.d { "$TAG onPageFinished for : $url" }
                    // loadFinish is called only when the finished URL is non-null.
                    if (url != null) {
                        listener.loadFinish(url = url)
                    }
                    super.onPageFinished(view, url)
                }
            }

            settings.apply {
                // The tokens are added after the client is installed and are joined to the
                // existing string with spaces, giving "<default UA> NativeSDK/2.1.6
                // PointHome/1.7.0".
                userAgentString = "${userAgentString} $NATIVE_VER $BRIDGE_VER"
            }
            overScrollMode = View.OVER_SCROLL_NEVER
            LogTracer.d { "$TAG UserAgentInfo : ${this.settings.userAgentString}" }
        }
    }

    /**
     * This helper opens the dialer with the number from the tel URI. It returns true even when the
     * launch fails, so the WebView never tries to load a tel URL.
     */
    private fun actionTelTask(uri: Uri): Boolean {
        try {
            LogTracer.d { "$TAG actionTelTask Start :: uri : $uri" }
            Intent(Intent.ACTION_DIAL, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let { PointHomeSDK.appContext.startActivity(it) }
        } catch (e: Exception) {
            LogTracer.e { "$TAG actionTelTask Exception :: ${e.message}" }
        }
        return true
    }

    /**
     * The mailto URI is handed to an ACTION_VIEW intent. As with tel, the result is true whether
     * or not an app opened it.
     */
    private fun actionMailToTask(uri: Uri): Boolean {
        try {
            LogTracer.d { "$TAG actionMailToTask Start :: uri : $uri" }
            Intent(Intent.ACTION_VIEW, uri)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .let { PointHomeSDK.appContext.startActivity(it) }
        } catch (e: Exception) {
            LogTracer.e { "$TAG actionMailToTask Exception :: ${e.message}" }
        }
        return true
    }

    private fun actionMarketTask(uri: Uri): Boolean {
        try {
            LogTracer.d { "$TAG actionMarketTask Start :: uri : $uri" }
            val packageName = uri.getQueryParameter("id")
            val marketIntent = Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse("market://details?id=${packageName}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (resolveActivity(PointHomeSDK.appContext.packageManager) != null) {
                    PointHomeSDK.appContext.startActivity(this)
                } else {
                    Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("https://play.google.com/store/apps/details?id=${packageName}")
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PointHomeSDK.appContext.startActivity(this)
                    }
                }
            }
        } catch (e: Exception) {
            LogTracer.e { "$TAG actionMarketTask Exception :: ${e.message}" }
        }
        // This is true even after a caught failure, so the WebView never loads market: URLs
        // itself.
        return true
    }

    private fun actionIntentTask(uri: Uri): Boolean {
        var actionIntent: Intent?
        try {
            LogTracer.d { "$TAG actionIntentTask Start :: uri : $uri" }
            actionIntent = Intent.parseUri(uri.toString(), Intent.URI_INTENT_SCHEME)
        } catch (e: Exception) {
            LogTracer.e { "$TAG actionIntentTask Exception :: actionIntent parse Exception ${e.message}" }
            actionIntent = null
        }

        if (actionIntent == null) {
            LogTracer.e { "$TAG actionIntentTask: actionIntent is null" }
            // Returning false hands an intent link that cannot be parsed back to the WebView.
            return false
        }
        try {
            actionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // BROWSABLE is added, and both the component and the selector are cleared, so a link
            // from the page can only reach activities that accept browsable intents rather than a
            // named class.
            actionIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            actionIntent.component = null
            actionIntent.selector = null
            PointHomeSDK.appContext.startActivity(actionIntent)
            return true
        } catch (e: ActivityNotFoundException) {
            LogTracer.e { "$TAG actionIntentTask ActivityNotFoundException" }
            try {
                // When no activity matches, the fallback relies on the package named in the
                // intent. With no package, there is nothing to open and false is returned.
                var packageName = actionIntent.`package` ?: ""
                if (packageName.isNotEmpty()) {
                    // 패키지에 해당하는 앱이 설치되어 있으면 실행
                    val packageLaunchIntent = PointHomeSDK.appContext.packageManager.getLaunchIntentForPackage(packageName)
                    if (packageLaunchIntent != null) {
                        packageLaunchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PointHomeSDK.appContext.startActivity(packageLaunchIntent)
                        return true
                    }
                }
                if (packageName.isNotEmpty()) {
                    // play store 열기
                    val marketIntent = Intent(Intent.ACTION_VIEW)
                    marketIntent.data = Uri.parse("market://details?id=$packageName")
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    PointHomeSDK.appContext.startActivity(marketIntent)
                    return true
                }
                return false
            } catch (e: Exception) {
                LogTracer.e { "$TAG actionIntentTask Exception :: actionPackageName error ${e.message}" }
                return false
            }
        }
    }
}
