// Stand-in for the AdPopcorn SSP ad SDK (an ad service): a native ad view around the host's own views.
package com.igaworks.ssp.part.nativead

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.binder.AdPopcornSSPViewBinder
import com.igaworks.ssp.part.nativead.binder.AppLovinMaxViewBinder
import com.igaworks.ssp.part.nativead.binder.PangleViewBinder
import com.igaworks.ssp.part.nativead.binder.VungleViewBinder
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener

/**
 * Unlike the SDK, which fetches an ad and fills every bound view with it, loadAd here only checks
 * AdPopcornSSP.hasAd and writes "AD" into the bound title view; the app key and the other
 * networks' binders are ignored.
 */
class AdPopcornSSPNativeAd @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var nativeAdEventCallbackListener: INativeAdEventCallbackListener? = null
    var currentNetwork: Int = -1
        private set
    private var placementId: String? = null
    private var titleId: Int? = null

    fun setPlacementId(placementId: String) { this.placementId = placementId }
    fun setPlacementAppKey(appKey: String) {}
    fun setAdPopcornSSPViewBinder(binder: AdPopcornSSPViewBinder) { titleId = binder.parts["title"] }
    fun setAppLovinMaxViewBinder(binder: AppLovinMaxViewBinder) {}
    fun setPangleViewBinder(binder: PangleViewBinder) {}
    fun setVungleViewBinder(binder: VungleViewBinder) {}

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            if (AdPopcornSSP.hasAd(placementId)) {
                currentNetwork = 0
                setOnClickListener { nativeAdEventCallbackListener?.onClicked() }
                titleId?.let { findViewById<TextView>(it) }?.text = "AD"
                nativeAdEventCallbackListener?.onNativeAdLoadSuccess()
                nativeAdEventCallbackListener?.onImpression()
            } else {
                nativeAdEventCallbackListener?.onNativeAdLoadFailed(SSPErrorCode(SSPErrorCode.NO_AD, "no ad"))
            }
        }
    }

    fun destroy() { currentNetwork = -1 }
}
