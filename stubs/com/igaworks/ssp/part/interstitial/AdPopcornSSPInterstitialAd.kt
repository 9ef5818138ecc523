// Stand-in for the AdPopcorn SSP ad SDK (an ad service): an interstitial shown as a full-screen dialog with a close button.
package com.igaworks.ssp.part.interstitial

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.igaworks.ssp.AdPopcornSSP
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener

class AdPopcornSSPInterstitialAd(private val activity: Activity) {
    var interstitialEventCallbackListener: IInterstitialEventCallbackListener? = null
    var isReady: Boolean = false
        private set
    private var placementId: String? = null
    private var dialog: Dialog? = null
    private var closeEvent = 0

    fun setPlacementId(placementId: String) { this.placementId = placementId }
    fun setPlacementAppKey(appKey: String) {}

    /**
     * Readies an ad for any non-empty placement id and makes no request to an ad server, unlike
     * the AdPopcorn SDK.
     */
    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            isReady = AdPopcornSSP.hasAd(placementId)
            if (isReady) interstitialEventCallbackListener?.OnInterstitialLoaded()
            else interstitialEventCallbackListener?.OnInterstitialReceiveFailed(SSPErrorCode(SSPErrorCode.NO_AD, "no ad"))
        }
    }

    /**
     * Shows a local full-screen dialog in place of the ad that the AdPopcorn SDK would display.
     */
    fun showAd() {
        if (!isReady || activity.isFinishing) {
            interstitialEventCallbackListener?.OnInterstitialOpenFailed(SSPErrorCode(SSPErrorCode.NO_AD, "not ready"))
            return
        }
        isReady = false
        closeEvent = 0
        dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setBackgroundColor(Color.rgb(0x26, 0x32, 0x38))
                addView(TextView(activity).apply {
                    text = "AD"
                    setTextColor(Color.WHITE)
                    setOnClickListener { interstitialEventCallbackListener?.OnInterstitialClicked() }
                })
                addView(Button(activity).apply {
                    text = "닫기"
                    setOnClickListener { closeEvent = CLOSE_BUTTON; dismiss() }
                })
            })
            setOnDismissListener { interstitialEventCallbackListener?.OnInterstitialClosed(closeEvent) }
            show()
        }
        interstitialEventCallbackListener?.OnInterstitialOpened()
    }

    fun destroy() {
        interstitialEventCallbackListener = null
        dialog?.dismiss()
        dialog = null
    }

    companion object {
        /** The close event of an ad closed with its own close button; any other close (back key) is 0. */
        const val CLOSE_BUTTON = 1
    }
}
