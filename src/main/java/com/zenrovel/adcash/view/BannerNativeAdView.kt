/*
 * Hosts a native banner ad inside a FrameLayout. The placement id comes from XML attributes at
 * construction or from setPlacementId. Callers set a Listener, build the per-network config with
 * configureNative, then call requestAd. The view then creates a BannerNativeAdLoader with itself
 * as the container and forwards its load, click and failure events to the Listener. Lifecycle
 * calls pause, resume or destroy the current loader, and detaching from the window also destroys
 * it.
 */
package com.zenrovel.adcash.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.zenrovel.adcash.ADCashSettings
import com.zenrovel.adcash.AdError
import com.zalsatix.aos.R
import com.zenrovel.adcash.loader.BannerNativeAdLoader
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeLoaderConfigBuilder
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit

@SuppressLint("Recycle")
class BannerNativeAdView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val sourceName = "BannerNativeAdLoader"
    private var bannerNativeAdLoader: BannerNativeAdLoader? = null
    private var placementId: String = ""
    private var listener: Listener? = null
    private var nativeConfig: Map<NativeNetworkType, NativeConfig>? = null
    private var mediationExtra: HashMap<String, Any>? = null

    /**
     * Bridges loader events to the Listener. Only onLoaded is posted to the view's UI thread and
     * makes the view visible; clicks and failures are forwarded on whatever thread the loader
     * calls them from.
     */
    private val callback = object : BannerNativeAdLoader.BannerNativeListener {
        override fun onLoaded() {
            post {
                this@BannerNativeAdView.visibility = View.VISIBLE
                listener?.onLoaded()
            }
        }

        override fun onFailed(error: AdError) {
            listener?.onFailed(error)
        }

        override fun onClicked() {
            listener?.onClicked()
        }
    }

    private fun executeADLoader() {
        // An empty id, whether never set or missing from XML, fails fast with INVALID_APID_TYPE
        // before any loader is built.
        if (placementId.isEmpty()) {
            ADCashSettings.printout.error(scope = sourceName) { "$sourceName: placement id is empty. placement id must be not empty or null." }
            this.listener?.onFailed(error = AdError.of(AdErrorUnit.INVALID_APID_TYPE))
            return
        }
        try {
            ADCashSettings.printout.info(scope = sourceName) { "requestAd { placementId: $placementId }" }
            // Without an earlier configureNative call, nativeConfig is null, so the elvis branch
            // reports SSP_EXCEPTION instead of requesting.
            nativeConfig?.let { config ->
                bannerNativeAdLoader =
                    BannerNativeAdLoader(placementId, this, config, callback).apply {
                        setMediationExtra(mediationExtra)
                    }
                bannerNativeAdLoader?.requestAd()
            } ?: AdErrorUnit.SSP_EXCEPTION.let { unit ->
                // no native config was set up, so the ad cannot be requested
                listener?.onFailed(error = AdError(unit.code, unit.message))
            }
        } catch (excepion: Exception) {
            // Any exception from building or requesting is logged and reported as SSP_EXCEPTION,
            // with the exception message appended.
            ADCashSettings.printout.error(e = excepion, scope = sourceName)
            AdErrorUnit.SSP_EXCEPTION.let { unit ->
                listener?.onFailed(error = AdError(unit.code, "${unit.message} { ${excepion.message} }"))
            }
        }
    }

    fun requestAd() {
        executeADLoader()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setPlacementId(placementId: String) {
        this.placementId = placementId
    }

    /**
     * The block runs at once, and its built map replaces any earlier config for the next
     * requestAd.
     */
    fun configureNative(block: NativeLoaderConfigBuilder.() -> Unit) {
        val builder = NativeLoaderConfigBuilder()
        block(builder)
        nativeConfig = builder.build()
    }

    fun onDestroy() {
        bannerNativeAdLoader?.onDestroy()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bannerNativeAdLoader?.onDestroy()
    }

    fun onPause() {
        bannerNativeAdLoader?.onPause()
    }

    fun onResume() {
        bannerNativeAdLoader?.onResume()
    }

    interface Listener {
        fun onLoaded()
        fun onClicked()
        fun onFailed(error: AdError)
    }

    init {
        // A missing placement id attribute falls back to an empty string, which executeADLoader
        // then rejects.
        context.obtainStyledAttributes(attrs, R.styleable.BannerNativeAdView)
            .apply {
                placementId =
                    getString(R.styleable.BannerNativeAdView_adCashBannerAdViewPlacementId) ?: ""
            }
            .recycle()
    }
}
