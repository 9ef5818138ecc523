/*
 * Fetches the placement's ad unit from the adcash server through interactor, queues the IGAWORKS
 * network's interstitial placements as app key and SSP placement id pairs, and tries them one by
 * one in poll. Each try initialises the SSP for its app key and loads an SSP interstitial that
 * reports to sspListener. A failed receive destroys that ad and polls the next pair, and an empty
 * queue ends in onFailed with the last error. A successful load hands the host the executor, which
 * shows whatever ssp holds.
 */
package com.zenrovel.adcash.loader

import android.app.Activity
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.interstitial.AdPopcornSSPInterstitialAd
import com.igaworks.ssp.part.interstitial.listener.IInterstitialEventCallbackListener
import com.zenrovel.adcash.ADCashSettings
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.InterstitialAdType
import com.zenrovel.adcash.biz.entity.app.AdsNetworkName
import com.zenrovel.adcash.biz.entity.app.AdsPlacementUnit
import com.zenrovel.adcash.biz.interact.entity.ResAdsUnit
import com.zenrovel.adcash.platform.library.network.capacitor.CapacitorFailure
import com.zenrovel.adcash.platform.library.network.capacitor.ICapacitorCallback
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspErrorUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspNetworkUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.Settings
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * An interstitial of one adcash placement: the server's networks are tried in order; the loaded one
 * is handed over as an executor that shows it.
 */
class InterstitialAdLoader(
    activity: Activity,
    private val placementId: String,
    private val listener: InterstitialListener,
) : BaseUnitConfig() {

    interface InterstitialListener {
        fun onLoaded(executor: InterstitialExecutor, adType: InterstitialAdType)
        fun onFailed(error: AdError)
        fun onOpened()
        /**
         * isCompleted is true only when the SSP reports its close-button close event.
         */
        fun onClosed(isCompleted: Boolean)
        fun onClicked()
    }

    interface InterstitialExecutor {
        fun show()
    }

    private val sourceName = "InterstitialAdLoader"
    /**
     * Held weakly so the loader does not keep the activity alive; poll fails with EXCEPTION once
     * it is gone.
     */
    private val activityRef = WeakReference(activity)
    /**
     * FIFO queue of (network key value, placement unit value) pairs; poll removes the head, so
     * each pair is tried at most once per request.
     */
    private val placements = LinkedList<Pair<String, String>>()
    private var ssp: AdPopcornSSPInterstitialAd? = null

    init {
        // interactor builds a new ADCashInteractor from this setting on each access, so every
        // server call carries these credentials.
        setAppKeySetting(AppKeySetting(ADCashSettings.adCashAppId, ADCashSettings.adCashAppSecret, ADCashSettings.isVerified))
    }

    fun requestAd() {
        placements.clear()
        interactor.retrieveADUnit(placementId, object : ICapacitorCallback<ResAdsUnit> {
            override fun onFailure(failure: CapacitorFailure) {
                listener.onFailed(AdError.of(failure.status, failure.code, failure.message))
            }

            override fun onSuccess(success: ResAdsUnit) {
                // Keeps server order; e.g. an IGAWORKS network with Interstitial placement a and
                // Banner placement b queues just (keyValue, a).
                success.result.networks.filter { it.networkName == AdsNetworkName.IGAWORKS }.forEach { network ->
                    network.placements.filter { it.unitId == AdsPlacementUnit.Interstitial }.forEach {
                        placements.add(network.keyValue to it.unitValue)
                    }
                }
                // This seed error is what the host gets when no placement matched and the queue is
                // already empty.
                poll(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
            }
        })
    }

    private fun poll(lastError: AdError) {
        val activity = activityRef.get()
        val (appKey, sspPlacementId) = placements.poll() ?: return listener.onFailed(lastError)
        if (activity == null) return listener.onFailed(AdError.of(AdErrorUnit.EXCEPTION))
        // The block runs at once if the app key is already initialised, otherwise after the SSP's
        // init finishes.
        Settings.initSSP(activity, appKey, sspPlacementId) {
            ssp = AdPopcornSSPInterstitialAd(activity).apply {
                setPlacementId(sspPlacementId)
                setPlacementAppKey(appKey)
                interstitialEventCallbackListener = sspListener
                loadAd()
            }
        }
    }

    private val executor = object : InterstitialExecutor {
        override fun show() {
            ssp?.showAd() ?: listener.onFailed(AdError.of(AdErrorUnit.NOT_LOADED))
        }
    }

    private val sspListener = object : IInterstitialEventCallbackListener {
        override fun OnInterstitialLoaded() {
            ADCashSettings.printout.info(tag = sourceName) { "OnInterstitialLoaded" }
            listener.onLoaded(executor, InterstitialAdType.INTERSTITIAL)
        }

        override fun OnInterstitialReceiveFailed(errorCode: SSPErrorCode?) {
            // Cleared before polling so the next pair's ad replaces it; the error carries code
            // SSP_NO_AD and a networkCode of APSSP:ADPOPCORN followed by the SSP's code.
            ssp?.destroy()
            ssp = null
            poll(AdError.of(APsspErrorUnit.of(errorCode, APsspNetworkUnit.ADPOPCORN)))
        }

        override fun OnInterstitialOpened() = listener.onOpened()

        // An open failure is reported but does not go on to the next placement.
        override fun OnInterstitialOpenFailed(errorCode: SSPErrorCode?) =
            listener.onFailed(AdError.of(APsspErrorUnit.of(errorCode, APsspNetworkUnit.ADPOPCORN)))

        override fun OnInterstitialClosed(closeEvent: Int) =
            listener.onClosed(closeEvent == AdPopcornSSPInterstitialAd.CLOSE_BUTTON)

        override fun OnInterstitialClicked() = listener.onClicked()
    }

    /** The SSP's interstitial has no pause or resume of its own (it shows in its own window): nothing to forward. */
    fun onPause() {}

    fun onResume() {}

    fun onDestroy() {
        // With the queue cleared, any later poll ends in onFailed instead of loading another
        // placement.
        placements.clear()
        ssp?.destroy()
        ssp = null
    }
}
