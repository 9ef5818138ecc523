/*
 * A WebViewClient for the offer wall WebView that intercepts navigations and turns special-scheme
 * URLs into native actions. handleUrl dispatches by scheme. For the custom scheme, the host
 * selects a command such as close, colours, install checks, or opening apps and stores. "intent"
 * URLs are launched as browsable activities, with a store search as fallback, and market, tel and
 * mailto are passed to ACTION_VIEW. Commands report back to the page by loading a javascript: URL
 * that calls the function named in cbs/cb on success or cbf on failure. Page start and finish
 * update the owning view's lastLoadUrl and remove the session progress bar.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import kr.veltefen.naswallkit.define.NasWallError

import java.net.URISyntaxException

class UrlActionClient(
    private val listener: PageLoadHandler,
) : WebViewClient() {

    /**
     * Returning true stops the WebView from loading the URL; otherwise default handling applies.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest,
    ): Boolean {
        val url = request.url

        if (handleUrl(view, url)) {
            return true
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        val owner = listener.webView
        // Every started page URL is recorded on the owning OfferWebView.
        owner.lastLoadUrl = url

        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        val owner = listener.webView
        val session = owner.listener.session

        // The progress bar is removed and nulled on the first finished page, so later finishes do
        // nothing here.
        session.progressBar?.let {
            (session.uiContainer).removeView(it)
            session.progressBar = null
        }

        super.onPageFinished(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler,
        error: SslError?,
    ) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel()
    }

    /**
     * Both bg and fg must be present, or nothing changes; they are applied only when the session
     * type has a close button.
     */
    private fun applyColors(uri: Uri) {
        val bg = uri.getQueryParameter("bg") ?: return
        val fg = uri.getQueryParameter("fg") ?: return

        val owner = listener.webView
        val session = owner.listener.session

        if (session.type.hasCloseButton()) {
            session.styleCloseButton(bg, fg)
        }
    }

    /**
     * The color value is forwarded through session.listener.onMessage, and only when the session
     * type has a close button.
     */
    private fun applyBackgroundColor(uri: Uri) {
        val color = uri.getQueryParameter("color") ?: return
        val owner = listener.webView
        val session = owner.listener.session
        if (session.type.hasCloseButton()) {
            session.listener.onMessage(session, color)
        }
    }

    @Throws(URISyntaxException::class)
    private fun handleOpenUrl(view: WebView, uri: Uri) {
        // A missing or malformed url parameter makes parseUri throw, which handleUrl catches and
        // prints.
        val url = uri.getQueryParameter("url")
        val intent = Intent.parseUri(url, 0)
        intent?.let {
            try {
                // Forcing a new task and the browsable category, and clearing component and
                // selector, means a URL cannot name a specific component to start.
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.addCategory(Intent.CATEGORY_BROWSABLE)
                it.component = null
                it.selector = null
                view.context.startActivity(it)
                listener.onPageStarted(this@UrlActionClient)
                return
            } catch (ex: ActivityNotFoundException) {
            }
        }
        // Reached when parseUri returns null or no activity handles the intent.
        Toast.makeText(
            view.context,
            "참여할 수 없습니다.",
            Toast.LENGTH_SHORT
        ).show()
    }

    @Throws(URISyntaxException::class)
    private fun handleOpenMarket(view: WebView, uri: Uri) {
        val marketType = uri.getQueryParameter("m")
        val marketKey = uri.getQueryParameter("mk")
        var processed = false

        // If m or mk is missing, the method returns silently with no toast. A non-numeric m throws
        // NumberFormatException, which handleUrl catches.
        if (marketType == null || marketKey == null) {
            return
        }

        // Types 2 to 4 build a fixed store URL around mk and go through openIntentUrl. Type 5
        // tries two fixed store activities in turn. Any other value leaves processed false.
        when (marketType.toInt()) {
            2 -> {
                processed = openIntentUrl(view, "market://details?id=$marketKey")
            }

            3 -> {
                processed =
                    openIntentUrl(view, "https://m.tstore.co.kr/mobilepoc/apps/appsDetail.omp?prodId=$marketKey")
            }

            4 -> {
                processed =
                    openIntentUrl(view, "cstore://detail/?CONTENT_TYPE=APPLICATION&P_TYPE=c&P_ID=$marketKey")
            }

            5 -> {
                try {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.setClassName("com.lguplus.appstore", "com.lguplus.appstore.Store")
                    intent.putExtra("payload", "PID=$marketKey")
                    view.context.startActivity(intent)
                    processed = true
                    listener.onPageStarted(this@UrlActionClient)
                } catch (ex: ActivityNotFoundException) {
                    // The second store activity is tried only when the first is not installed; if
                    // both are missing, processed stays false.
                    try {
                        val intent = Intent()
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        intent.setClassName("android.lgt.appstore", "android.lgt.appstore.Store")
                        intent.putExtra("payload", "PID=$marketKey")
                        view.context.startActivity(intent)
                        processed = true
                        listener.onPageStarted(this@UrlActionClient)
                    } catch (ex: ActivityNotFoundException) {
                    }
                }
            }
        }

        // Every failed or unknown market type shows the page-supplied fm text as a toast.
        if (!processed) {
            Toast.makeText(view.context, uri.getQueryParameter("fm"), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Returns true when the URL is consumed. Any exception inside is printed, and the method then
     * returns false, so the WebView loads the URL itself.
     */
    private fun handleUrl(view: WebView, uri: Uri): Boolean {
        val url = uri.toString()

        try {
            val scheme = uri.scheme

            if (scheme == null) {
                return false
            } else if (scheme.equals(EncodedStrings.encodedStringZ, ignoreCase = true)) {
                // Host names are matched case-insensitively; close and finish both end in
                // session.listener.onReady.
                when {
                    uri.host.equals("close", ignoreCase = true) -> {
                        val session = listener.webView.listener.session
                        session.listener.onReady(session)
                    }

                    uri.host.equals("finish", ignoreCase = true) -> {
                        val session = listener.webView.listener.session
                        session.listener.onReady(session)
                    }

                    uri.host.equals("apprun", ignoreCase = true) -> {
                        handleAppRun(view, uri)
                    }

                    uri.host.equals("bgcolor", ignoreCase = true) -> {
                        applyBackgroundColor(uri)
                    }

                    uri.host.equals("closecolor", ignoreCase = true) -> {
                        applyColors(uri)
                    }

                    uri.host.equals("showclose", ignoreCase = true) -> {
                        listener.onPageShown(this@UrlActionClient)
                    }

                    uri.host.equals("hideclose", ignoreCase = true) -> {
                        listener.onPageFinished(this@UrlActionClient)
                    }

                    // join is consumed with no native action.
                    uri.host.equals("join", ignoreCase = true) -> {
                        // 별도 처리 없음
                    }

                    uri.host.equals("joinurl", ignoreCase = true) -> {
                        handleJoinUrl(view, uri)
                    }

                    uri.host.equals("instchk", ignoreCase = true) -> {
                        handleInstallCheck(view, uri)
                    }

                    uri.host.equals("instchkcomp", ignoreCase = true) -> {
                        handleInstallCheckComplete(view, uri)
                    }

                    uri.host.equals("initinstchk", ignoreCase = true) -> {
                        // The flag is stored before the callback runs, so the page's callback
                        // already sees it set.
                        setInitInstallChecked(view.context, true)
                        runCallback(view, uri)
                    }

                    uri.host.equals("openurl", ignoreCase = true) -> {
                        handleOpenUrl(view, uri)
                    }

                    uri.host.equals("openmarket", ignoreCase = true) -> {
                        handleOpenMarket(view, uri)
                    }

                    else -> {
                        // Unknown hosts are only logged, yet they are still consumed by the return
                        // true below.
                        val protocol = uri.host
                        NasWallLog.log("처리되지 않은 프로토콜: $protocol")
                    }
                }

                return true
            } else if (scheme.equals("intent", ignoreCase = true)) {
                val intent = Intent.parseUri(uri.toString(), 0)
                intent?.let {
                    try {
                        it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        it.addCategory(Intent.CATEGORY_BROWSABLE)
                        it.component = null
                        it.selector = null
                        view.context.startActivity(it)
                        listener.onPageStarted(this@UrlActionClient)
                        return true
                    } catch (ex: ActivityNotFoundException) {
                        if (!it.`package`.isNullOrEmpty()) {
                            val market = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("market://search?q=pname:${it.`package`}")
                            )
                            market.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            view.context.startActivity(market)
                            listener.onPageStarted(this@UrlActionClient)
                            return true
                        }

                        // With no package to search for, false lets the WebView try to load the
                        // intent URL itself.
                        return false
                    }
                }
            } else if (scheme.equals("market", ignoreCase = true) ||
                scheme.equals("tel", ignoreCase = true) ||
                scheme.equals("mailto", ignoreCase = true)
            ) {
                // market, tel and mailto go to the system. If nothing resolves them,
                // ActivityNotFoundException is caught below and the method returns false.
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                view.context.startActivity(intent)
                listener.onPageStarted(this@UrlActionClient)
                return true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return false
    }

    // ==================== joinurl 처리 ====================

    private fun handleJoinUrl(view: WebView, uri: Uri) {
        val owner = listener.webView
        // sendRequest checks permissions and builds the wall URL asynchronously; info is null when
        // permissions or config are missing.
        owner.listener.sendRequest(owner) { info ->
            handleJoinResult(view, uri, info)
        }
    }

    private fun handleJoinResult(view: WebView, uri: Uri, info: String?) {
        // The built URL is passed as one quoted string argument to the success callback; a null
        // instead calls cbf with no arguments.
        if (info != null) {
            val args = listOf(StringArg(info))
            runCallback(view, uri, args)
        } else {
            uri.getQueryParameter("cbf")?.let { callback ->
                callJavascript(view, callback)
            }
        }
    }

    // ==================== instchk 처리 ====================

    private fun handleInstallCheck(view: WebView, uri: Uri) {
        // pid is the package to check and aid is echoed back as an integer. If the package is
        // installed, the success callback runs; if not, cbf runs, each with aid.
        val pid = uri.getQueryParameter("pid")
        val aid = uri.getQueryParameter("aid")

        if (pid == null || aid == null) return

        val context = view.context
        try {
            // getPackageInfo is called only to learn, through NameNotFoundException, whether the
            // package is installed.
            context.applicationContext.packageManager.getPackageInfo(pid, PackageManager.GET_META_DATA)
            val args = listOf(IntArg(aid.toInt()))
            runCallback(view, uri, args)
        } catch (ex: PackageManager.NameNotFoundException) {
            val args = listOf(IntArg(aid.toInt()))
            uri.getQueryParameter("cbf")?.let { callback ->
                callJavascript(view, callback, args)
            }
        }
    }

    private fun handleInstallCheckComplete(view: WebView, uri: Uri) {
        val pid = uri.getQueryParameter("pid")
        val aid = uri.getQueryParameter("aid")
        val akey = uri.getQueryParameter("akey")

        if (pid == null || aid == null || akey == null) return

        val context = view.context
        try {
            context.applicationContext.packageManager.getPackageInfo(pid, PackageManager.GET_META_DATA)
            // The akey click is also reported through ClickUrlLoader; its outcome is ignored, and
            // the page callback does not wait for it.
            ClickUrlLoader.requestClick(akey, null) { ignoreError(it) }
            val args = listOf(IntArg(aid.toInt()))
            runCallback(view, uri, args)
        } catch (ex: PackageManager.NameNotFoundException) {
            val args = listOf(IntArg(aid.toInt()))
            uri.getQueryParameter("cbf")?.let { callback ->
                callJavascript(view, callback, args)
            }
        }
    }

    // ==================== apprun 처리 ====================

    private fun handleAppRun(view: WebView, uri: Uri) {
        val pid = uri.getQueryParameter("pid")

        val packageManager = view.context.applicationContext.packageManager
        try {
            packageManager.getPackageInfo(pid!!, PackageManager.GET_META_DATA)
        } catch (ex: PackageManager.NameNotFoundException) {
            // A package that is not installed calls cbf with no arguments and launches nothing.
            uri.getQueryParameter("cbf")?.let { callback ->
                callJavascript(view, callback)
            }
            return
        }

        val pm = view.context.applicationContext.packageManager
        val intent = pm.getLaunchIntentForPackage(pid)
        if (intent != null) {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            view.context.startActivity(intent)
            runCallback(view, uri)
        } else {
            uri.getQueryParameter("cbf")?.let { callback ->
                callJavascript(view, callback)
            }
        }
    }

    // ==================== 콜백 유틸 ====================

    private fun runCallback(view: WebView, uri: Uri, args: List<JsArg>? = null) {
        // cbs takes precedence over cb; when neither is present, no function is called.
        val callbackSuccess = uri.getQueryParameter("cbs")
        val callback = if (callbackSuccess != null)
            callbackSuccess
        else
            uri.getQueryParameter("cb")
        callback?.let {
            callJavascript(view, it, args)
        }
    }

    private fun callJavascript(view: WebView, functionName: String, args: List<JsArg>? = null) {
        // Example: "f" with IntArg(3) and StringArg("a") becomes javascript:f(3, "a"); and with no
        // args becomes javascript:f();
        var jsCall = "javascript:$functionName("
        if (args != null) {
            for (arg in args) {
                if (args.indexOf(arg) > 0) jsCall += ", "
                jsCall += when (arg) {
                    is IntArg -> arg.value.toString()
                    is StringArg -> "\"${arg.value}\""
                }
            }
        }
        jsCall += ");";
        view.loadUrl(jsCall)
    }

    @Throws(URISyntaxException::class)
    private fun openIntentUrl(view: WebView, intentUrl: String): Boolean {
        val intent = Intent.parseUri(intentUrl, 0)
        intent?.let {
            try {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                it.addCategory(Intent.CATEGORY_BROWSABLE)
                it.component = null
                it.selector = null
                view.context.startActivity(it)
                listener.onPageStarted(this@UrlActionClient)
                return true
            } catch (ex: ActivityNotFoundException) {
                return false
            }
        }
        return false
    }

    /**
     * Completion handler for the install-complete click request; it discards the result.
     */
    private fun ignoreError(error: NasWallError?): kotlin.Unit {
    }
}
