// Stand-in for the BuzzBanner ad mediator's interstitial loader (an outside ad SDK): a placement loads when its inventory holds it; a shown ad opens and closes as watched.
package com.zenvitec.buzzsdkmediator.buzzbanner.interstitial

import android.app.Activity
import com.zenvitec.buzzbanner.AdError

class BuzzBannerInterstitialAdLoaderWrapper(
    private val activity: Activity,
    private val placementId: String,
    private val buzzBannerInterstitialListener: BuzzBannerInterstitialListener,
) {
    interface BuzzBannerInterstitialListener {
        fun onLoaded(executor: BuzzBannerInterstitialExecutorWrapper, adType: BuzzBannerInterstitialAdTypeWrapper)
        fun onOpened()
        fun onClicked()
        fun onClosed(completed: Boolean)
        fun onFailed(error: AdError)
    }

    fun interface BuzzBannerInterstitialExecutorWrapper {
        fun show()
    }

    private var loaded = false
    private var destroyed = false

    fun requestAd() {
        if (destroyed) return
        val adType = inventory[placementId]
        if (adType == null) {
            buzzBannerInterstitialListener.onFailed(AdError(NO_FILL, "no fill for $placementId"))
            return
        }
        loaded = true
        buzzBannerInterstitialListener.onLoaded({ showAd() }, adType)
    }

    fun showAd() {
        if (!loaded || destroyed || activity.isFinishing) return
        loaded = false
        buzzBannerInterstitialListener.onOpened()
        buzzBannerInterstitialListener.onClosed(true)
    }

    /** The host's lifecycle: the stand-in plays nothing, so there is nothing to pause or resume. */
    fun onPause() {}

    fun onResume() {}

    fun onDestroy() {
        destroyed = true
    }

    companion object {
        private const val NO_FILL = 3
        private val inventory = mutableMapOf<String, BuzzBannerInterstitialAdTypeWrapper>()

        /** Gives the stand-in an ad for a placement. */
        @JvmStatic
        fun fill(placementId: String, adType: BuzzBannerInterstitialAdTypeWrapper) {
            inventory[placementId] = adType
        }
    }
}
