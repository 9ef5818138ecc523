/*
 * WebView that sends page events to PageLoadHandler through UrlActionClient and browser-chrome
 * events to ChromeEventHandler through OfferChromeClient. Both handlers hold this view and reach
 * the owning WallRequester through listener. Construction turns on JavaScript and DOM storage,
 * turns off caching and hides the zoom buttons.
 */
package kr.veltefen.naswallkit.obfuscated

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView

class OfferWebView(
    context: Context,
    val listener: WallRequester,
) : WebView(context) {

    var lastLoadUrl: String? = null

    init {
        val urlClient = UrlActionClient(PageLoadHandler(this))

        val chromeClient = OfferChromeClient(ChromeEventHandler(this))

        this.webViewClient = urlClient
        this.webChromeClient = chromeClient
        // This switch is static and covers every WebView in the process. It follows the host app's
        // debuggable flag.
        WebView.setWebContentsDebuggingEnabled(
            (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )

        // The 1 percent scale is clamped to the minimum. Together with useWideViewPort and
        // loadWithOverviewMode, pages start fitted to the view's width.
        setInitialScale(1)
        scrollBarStyle = SCROLLBARS_OUTSIDE_OVERLAY
        isScrollbarFadingEnabled = true

        this.settings.apply {
            // setSaveFormData is deprecated and has no effect from API 26, so it is only called
            // below O.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                @Suppress("DEPRECATION")
                setSaveFormData(false)
            }
            setGeolocationEnabled(false)
            allowContentAccess = true
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            setSupportMultipleWindows(false)
            setSupportZoom(true)
            builtInZoomControls = true
            loadWithOverviewMode = true
            loadsImagesAutomatically = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            domStorageEnabled = true
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            hideZoomControls(this@OfferWebView)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_UP -> {
                // Taking focus on touch down or up lets inputs inside the page get keyboard focus.
                if (!hasFocus()) requestFocus(View.FOCUS_UP or View.FOCUS_DOWN)
            }
        }

        return super.onTouchEvent(event)
    }

    companion object {
        private fun hideZoomControls(view: WebView) {
            view.settings.displayZoomControls = false
        }
    }
}
