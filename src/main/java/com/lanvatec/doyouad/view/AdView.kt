/*
 * A LinearLayout that shows an ad in a WebView by filling a raw HTML template with query
 * parameters and a size. The setters only store values, so they must run before setupView, which
 * applies the WebView settings, padding and clients, starts the first load and adds the layout.
 * loadAd fetches the advertising id and posts the HTML build to the main thread, and it reports
 * outcomes to ResultListener. While the window is visible and autoRefresh is set, a one-second
 * timer reloads the ad whenever elapsedTime reaches refreshInterval.
 */
package com.lanvatec.doyouad.view

import adid.AdIdResult
import adid.AdIdProvider
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.webkit.WebSettings
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.lanvatec.doyouad.R
import databinding.AdViewBinding
import result.ResultCode
import util.LocaleProvider
import util.Logger
import webclient.AdWebChromeClient
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import kotlin.concurrent.timer

class AdView @JvmOverloads @Throws(IOException::class) constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val logTag = "AdViewSdk"
    /**
     * Inflated without a parent; setupView attaches the root with addView.
     */
    private val binding = AdViewBinding.inflate(LayoutInflater.from(context))

    /**
     * Used in pixels as the top and bottom padding; zero also skips the horizontal centering in
     * setupView.
     */
    private var padding: Int = 0
    private var autoRefresh = false
    private var refreshInterval: Long = 0
    /**
     * Milliseconds since the last refresh, advanced by 1000 on each timer tick and kept across
     * hide and show.
     */
    private var elapsedTime: Long = 0
    private var refreshTimer: Timer? = null
    private var listener: ResultListener? = null
    private var activity: Activity? = null
    private var backgroundColor: Int = Color.WHITE
    private var zoneId: String = ""
    private var sizeKey: String = ""
    private var adWidth: String = ""
    private var adHeight: String = ""
    private var sampleMode: Boolean = false
    private val topMargin = 30
    private val minimumSize = 150

    /**
     * Read once at construction; buildAndLoadHtml fills its PARAM_TEXT, AD_WIDTH and AD_HEIGHT
     * placeholders.
     */
    private val htmlTemplate = LocaleProvider.readText(resources.openRawResource(R.raw.doyouad_frame))

    /**
     * widthByKey and heightByKey split each size key into its two sides, so "300x250" gives "300"
     * and "250".
     */
    private val widthByKey = hashMapOf(
        "320x50" to "320",
        "320x100" to "320",
        "300x250" to "300",
        "468x60" to "468",
        "728x90" to "728",
        "320x480" to "320",
    )

    private val heightByKey = hashMapOf(
        "320x50" to "50",
        "320x100" to "100",
        "300x250" to "250",
        "468x60" to "60",
        "728x90" to "90",
        "320x480" to "480",
    )

    /**
     * In sample mode, these zone codes replace zoneId, keyed by the same size keys.
     */
    private val sampleZoneCodes = hashMapOf(
        "320x50" to "ZFJEVDFXUFhib0E9",
        "320x100" to "WUMxNzNXRmZBV2c9",
        "300x250" to "MWkxTURDLzFXUHc9",
        "468x60" to "V0ZiSjR6aHNJalk9",
        "728x90" to "b2E1a0p5b0NnSUU9",
        "320x480" to "UmZ0aTNEcENQWUU9",
    )

    /**
     * Receives FAIL with a message when loading cannot start, and RELOAD after a timer-driven
     * reload.
     */
    interface ResultListener {
        fun result(resultCode: ResultCode, message: String)
    }

    private fun dpToPx(dp: Float, context: Context): Float {
        // Scales by densityDpi / 160, so at 480 dpi 10 dp becomes 30 px; pxToDp divides by the
        // same factor.
        val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return dp * density
    }

    private fun pxToDp(px: Float, context: Context): Float {
        val density = context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT
        return px / density
    }

    private fun loadAd(adReload: Boolean) {
        Logger.log(logTag, "AD Load")
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AdIdProvider.fetchAdId(context, { adIdResult ->
                    Logger.log(logTag, "광고 ID: ${adIdResult.adId}")
                    // Posted to the main looper because the WebView must be used on the main
                    // thread. RELOAD is reported right after posting, before the page loads.
                    Handler(Looper.getMainLooper()).post {
                        buildAndLoadHtml(adIdResult)
                    }
                    if (adReload) {
                        listener?.result(ResultCode.RELOAD, "")
                    }
                })
            } else {
                // Below API 26 nothing is loaded; only synchronous exceptions reach the catch
                // below.
                listener?.result(ResultCode.FAIL, "The sdk version is lower than 26")
            }
        } catch (e: Exception) {
            listener?.result(ResultCode.FAIL, e.message.toString())
        }
    }

    private fun buildAndLoadHtml(adIdResult: AdIdResult) {
        val day = SimpleDateFormat("yyyyMMdd").format(Calendar.getInstance().time)
        val locale: Locale? = LocaleProvider.getLocale(context)

        // Falls back to "ko" when no locale is available.
        val lang = locale?.language ?: "ko"

        // the configured zone, or the sample zone of the chosen size in sample mode
        val text = if (!sampleMode) {
            "zoneId=$zoneId&day=$day&sdkYn=Y&sdkLanguage=$lang&adId=${adIdResult.adId}"
        } else {
            "zoneId=${sampleZoneCodes[sizeKey]}&sampleYn=Y&day=$day&sdkYn=Y&sdkLanguage=$lang&adId=${adIdResult.adId}"
        }

        val rawHtml = htmlTemplate
        // replace swaps every occurrence; an unknown size key leaves the text "null" as width and
        // height.
        val injectedHtml = rawHtml.replace("PARAM_TEXT", text).replace("AD_WIDTH", adWidth).replace("AD_HEIGHT", adHeight)

        binding.webView.loadDataWithBaseURL("https://ads.example", injectedHtml, "text/html", "utf-8", null)
    }

    private fun startRefreshTimer() {
        if (autoRefresh) {
            // The kotlin.concurrent timer runs on its own thread. The equality test reloads only
            // if refreshInterval is a positive multiple of 1000, so 30000 reloads on every 30th
            // tick.
            refreshTimer = timer(initialDelay = 1000, period = 1000) {
                elapsedTime += 1000
                if (elapsedTime == refreshInterval) {
                    elapsedTime = 0
                    loadAd(true)
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun setupView() {
        binding.webView.settings.run {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            setGeolocationEnabled(true)
            javaScriptCanOpenWindowsAutomatically = true
            setSupportMultipleWindows(true)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        binding.run {
            // horizontal padding that centers the ad on the screen
            val w = Resources.getSystem().displayMetrics.widthPixels.toFloat()
            // Half the spare width in dp, converted back to px. A 1080 px screen at density 3 is
            // 360 dp, so a 320 dp ad gives (360 - 320) / 2 = 20 dp, or 60 px per side. A
            // non-numeric width falls back to the screen width, which gives 0.
            val p = dpToPx((pxToDp(w, context) - (adWidth.toFloatOrNull() ?: pxToDp(w, context))) / 2, context)
            if (padding > 0) {
                adContainer.setPadding(p.toInt(), padding, p.toInt(), padding)
            }
            adContainer.setBackgroundColor(backgroundColor)
            webView.webChromeClient = AdWebChromeClient(listener)
            webView.webViewClient = WebViewClient()
            // Exposes an AdBridge built from the listener, the binding and the activity to page
            // scripts under the name "AdBridge".
            webView.addJavascriptInterface(AdBridge(listener, this, activity), "AdBridge")
        }
        loadAd(false)
        addView(binding.root)
    }

    fun setSampleMode(sample: Boolean) {
        sampleMode = sample
    }

    fun hideAd() {
        // Posted through the WebView so that the change runs on the main thread even when hideAd
        // is called from another thread.
        binding.webView.post {
            binding.adContainer.visibility = GONE
        }
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Each show starts a new timer that continues from the stored elapsedTime; each hide
        // cancels it.
        if (visibility == VISIBLE) {
            startRefreshTimer()
        } else if (autoRefresh) {
            refreshTimer?.cancel()
        }
    }

    /**
     * Must precede setupView, which hands both values to the chrome client and the bridge.
     */
    fun setActivityAndListener(activity: Activity, listener: ResultListener) {
        this.activity = activity
        this.listener = listener
    }

    fun setBackground(color: Int) {
        backgroundColor = color
    }

    fun setPadding(padding: Int) {
        this.padding = padding
    }

    /**
     * A key missing from the maps stores the string "null" for both sides.
     */
    fun setSize(str: String) {
        adWidth = widthByKey[str].toString()
        adHeight = heightByKey[str].toString()
        sizeKey = str
    }

    fun setZoneId(str: String) {
        zoneId = str
    }
}
