// Stand-in for the AdPopcorn SSP ad SDK (an ad service): a banner that shows a plain labelled box.
package com.igaworks.ssp.part.banner

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener

class AdPopcornSSPBannerAd(context: Context) : FrameLayout(context) {
    enum class AdSize(val label: String) { BANNER_320x50("320x50"), BANNER_320x100("320x100"), BANNER_300x250("300x250"), BANNER_ADAPTIVE("adaptive") }

    var bannerEventCallbackListener: IBannerEventCallbackListener? = null
    var currentNetwork: Int = -1
        private set
    private var placementId: String? = null
    private var adSize = AdSize.BANNER_320x50

    fun setPlacementId(placementId: String) { this.placementId = placementId }
    fun setPlacementAppKey(appKey: String) {}
    fun setAdSize(adSize: AdSize) { this.adSize = adSize }
    fun setMediationExtras(extras: Map<String, Any>) {}
    fun setStoreUrl(url: String) {}

    /**
     * Fills every non-empty placement id with a local labelled box and makes no ad request,
     * whereas the AdPopcorn SDK asks its ad server, which can answer with no ad.
     */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (AdPopcornSSP.hasAd(placementId)) {
                currentNetwork = 0
                removeAllViews()
                addView(TextView(context).apply {
                    text = "AD ${adSize.label}"
                    gravity = Gravity.CENTER
                    setTextColor(Color.WHITE)
                    setBackgroundColor(Color.rgb(0x3F, 0x51, 0xB5))
                    setOnClickListener { bannerEventCallbackListener?.OnBannerAdClicked() }
                })
                bannerEventCallbackListener?.OnBannerAdReceiveSuccess()
            } else {
                bannerEventCallbackListener?.OnBannerAdReceiveFailed(SSPErrorCode(SSPErrorCode.NO_AD, "no ad"))
            }
        }
    }

    fun stopAd() { removeAllViews() }
    fun onPause() {}
    fun onResume() {}
}
