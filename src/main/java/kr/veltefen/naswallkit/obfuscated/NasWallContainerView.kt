/*
 * A RelativeLayout that hosts the offer-wall web view for one PopupType. The constructor inflates
 * the layout, colours the progress bar and close button based on NasWallConfig.isInitialized,
 * starts a config fetch and creates the OfferWebView. When the fetch returns, onConfigLoaded
 * recolours from the config, adds the web view, picks the URL for the type and loads it, and wires
 * lifecycle and keyboard-inset handling. runEntryScript and toggleVisibility call JavaScript
 * functions named in config through !!, so they must only run after a successful load.
 */
package kr.veltefen.naswallkit.obfuscated

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.DefaultLifecycleObserver

import kotlin.NoWhenBranchMatchedException

import kr.veltefen.naswallkit.R
import kr.veltefen.naswallkit.define.NasWallError

class NasWallContainerView(
    val type: PopupType,
    var activity: Activity,
    var listener: AdEventListener
) : RelativeLayout(activity) {
    
    internal val uiContainer: RelativeLayout
    private val webView: OfferWebView
    internal var progressBar: ProgressBar? = null
    internal val closeButton: RelativeLayout
    private val closeImage: ImageView
    
    var config: AdConfig? = null
    /**
     * Holds the last state sent to the page, starting false, so toggleVisibility only calls the
     * page when the state changes.
     */
    var visible: Boolean = false
    var paused: Boolean = false
    /**
     * Gates runEntryScript for the embed type: while false, the entry function is not called.
     */
    var loaded: Boolean = false
    
    var window: Window? = activity.window
    /**
     * An empty observer, handed to the listener only for the popup and embed types.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {}
    
    init {
        LayoutInflater.from(context).inflate(R.layout.web_view_container, this, true)
        
        uiContainer = findViewById<RelativeLayout>(R.id.ui_container)!!
        progressBar = findViewById(R.id.progress_bar)
        closeButton = findViewById<RelativeLayout>(R.id.close_btn)!!
        closeImage = findViewById<ImageView>(R.id.close_btn_image)!!
        
        // Light translucent tint when NasWallConfig.isInitialized is set, dark otherwise.
        progressBar?.indeterminateTintList = ColorStateList.valueOf(if (NasWallConfig.isInitialized) Color.parseColor("#CCFFFFFF") else Color.parseColor("#CC000000"))
        
        // Embed walls hide the close button. Other types style it only if hasCloseButton is true,
        // with the two colours swapped between the initialized and uninitialized cases.
        if (setOf(PopupType.EMBED_OFFER_WALL).contains(type)) {
            closeButton.visibility = GONE
        } else if (type.hasCloseButton()) {
            styleCloseButton(
                if (NasWallConfig.isInitialized) "#CCFFFFFF" else "#CC000000",
                if (NasWallConfig.isInitialized) "#CC000000" else "#CCFFFFFF"
            )
            closeButton.setOnClickListener { onCloseClick(it) }
        }
        
        NasWallClient.fetchConfig(false) { error -> onConfigLoaded(error) }
        webView = OfferWebView(activity, WallRequester(this))
    }
    
    private fun onCloseClick(view: View) {
        listener.onReady(this)
    }
    
    private fun onConfigLoaded(error: NasWallError?) {
        val currentConfig = NasWallClient.config
        // On an error or a null config the listener gets the failure (CONFIG_LOAD_FAILED if no
        // error was given) and then onReady. The return leaves config null and never adds the web
        // view.
        if (error != null || currentConfig == null) {
            listener.onFailure(this, error ?: ErrorCode.CONFIG_LOAD_FAILED)
            listener.onReady(this)
            return
        }
        
        this.config = currentConfig
        if (type.hasCloseButton()) {
            styleCloseButton(currentConfig.backgroundColor, currentConfig.foregroundColor)
        }
        
        listener.onMessage(this, currentConfig.foregroundColor)
        uiContainer.addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        
        // addView put the web view on top, so the progress bar and close button are raised above
        // it again.
        progressBar?.bringToFront()
        if (type.hasCloseButton()) {
            closeButton.bringToFront()
        }
        
        // Each wall type opens its own page and reports its offer wall type id
        val (url, owtid) = when (type.ordinal) {
            // The branch uses the enum ordinal, so reordering PopupType changes which page opens.
            // Ordinal 2 uses the secondary endpoint with the popup owtid, and any other ordinal
            // throws.
            0 -> Pair(buildUrl(currentConfig, currentConfig.endpoints.offerWall), OfferWallType.SDK_BUILT_IN_POPUP.owtid)
            1 -> Pair(buildUrl(currentConfig, currentConfig.endpoints.offerWall), OfferWallType.SDK_BUILT_IN_EMBED.owtid)
            2 -> Pair(buildUrl(currentConfig, currentConfig.endpoints.secondaryOfferWall), OfferWallType.SDK_BUILT_IN_POPUP.owtid)
            else -> throw NoWhenBranchMatchedException()
        }
        
        val uri = Uri.parse(url).buildUpon().appendQueryParameter("key", currentConfig.appKey).appendQueryParameter("owtid", owtid.toString()).build()
        webView.loadUrl(uri.toString())
        
        // Called right after loading starts, not when the page finishes.
        listener.onDismissed(this)
        
        if (listOf(PopupType.POPUP_OFFER_WALL, PopupType.EMBED_OFFER_WALL).contains(type)) {
            listener.addLifecycleObserver(this, lifecycleObserver)
        }
        
        if (setOf(PopupType.EMBED_OFFER_WALL).contains(type)) {
            // window must be non-null here, or the !! throws. From then on, keyboard changes drive
            // toggleVisibility.
            ViewCompat.setOnApplyWindowInsetsListener(window?.decorView!!) { view, insets -> onApplyInsets(view, insets) }
        }
    }
    
    private fun onApplyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // With the keyboard visible, show is true and the config's showFunction runs; without it,
        // hideFunction runs.
        toggleVisibility(insets.isVisible(WindowInsetsCompat.Type.ime()))
        return insets
    }
    
    /**
     * Embed walls run the entry function only when loaded and return loaded. Every other type
     * always runs it and returns true.
     */
    fun runEntryScript(): Boolean {
        if (setOf(PopupType.EMBED_OFFER_WALL).contains(type)) {
            if (loaded) {
                webView.loadUrl("javascript:${config!!.entryFunction}()")
            }
            return loaded
        }
        
        webView.loadUrl("javascript:${config!!.entryFunction}()")
        return true
    }
    
    fun toggleVisibility(show: Boolean) {
        if (show != visible) {
            visible = show
            val showMethod = config!!.showFunction
            val hideMethod = config!!.hideFunction
            // Example: visible is true and show is false, so visible becomes false and the
            // hideFunction named in config is called; a second false call does nothing.
            webView.loadUrl("javascript:${if (!show) hideMethod else showMethod}()")
        }
    }
    
    internal fun styleCloseButton(bgColor: String, iconColor: String) {
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            // A radius far above any button size makes the background fully rounded.
            cornerRadius = 1000f
            setColor(Color.parseColor(bgColor))
        }
        closeImage.background = drawable
        // SRC_IN recolours only the icon's opaque pixels and keeps its shape.
        closeImage.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN)
    }
}
