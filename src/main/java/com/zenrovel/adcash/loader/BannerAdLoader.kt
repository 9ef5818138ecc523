/*
 * requestAd asks the adcash server for the placement's networks. Each igaworks network with banner
 * placements becomes an APsspBanner in a queue, and the first one is started. One banner loads at
 * a time: bannerCallback's onFailed destroys it and polls the next, while onLoaded destroys the
 * rest and hands the view to the listener. When the queue runs dry, the listener gets the error of
 * the last attempt. onPause, onResume and onDestroy are passed on to the current banner.
 */
package com.zenrovel.adcash.loader

import android.content.Context
import android.view.View
import com.zenrovel.adcash.ADCashSettings
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.BannerAdSize
import com.zenrovel.adcash.biz.entity.app.AdsNetworkName
import com.zenrovel.adcash.biz.entity.app.AdsPlacementUnit
import com.zenrovel.adcash.biz.interact.entity.ResAdsUnit
import com.zenrovel.adcash.platform.library.network.capacitor.CapacitorFailure
import com.zenrovel.adcash.platform.library.network.capacitor.ICapacitorCallback
import com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.APsspBanner
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.AdsviserError
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBanner
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerCallback
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerProperty
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize
import java.lang.ref.WeakReference
import java.util.LinkedList

/**
 * A banner of one adcash placement at one size: the server names the networks, which are tried in
 * order until one loads.
 */
class BannerAdLoader(
    context: Context,
    private val placementId: String,
    private val bannerAdSize: BannerAdSize,
    private val listener: BannerListener,
) : BaseUnitConfig() {

    interface BannerListener {
        fun onLoaded(view: View, bannerAdSize: BannerAdSize)
        fun onFailed(adError: AdError)
        fun onClicked()
    }

    private val sourceName = "BannerAdLoader"
    /**
     * Held weakly so the loader does not keep the screen alive; if it is gone when the server
     * answers, the listener gets an EXCEPTION error.
     */
    private val contextRef = WeakReference(context)
    private val bannerQueue = LinkedList<AdsviserBanner>()
    private var currentBanner: AdsviserBanner? = null

    init {
        // Credentials come from ADCashSettings at construction; a loader made before
        // ADCashSDK.Builder.build() gets the empty defaults.
        setAppKeySetting(AppKeySetting(ADCashSettings.adCashAppId, ADCashSettings.adCashAppSecret, ADCashSettings.isVerified))
    }

    fun requestAd() {
        bannerQueue.clear()
        interactor.retrieveADUnit(placementId, object : ICapacitorCallback<ResAdsUnit> {
            override fun onFailure(failure: CapacitorFailure) {
                listener.onFailed(AdError.of(failure.status, failure.code, failure.message))
            }

            override fun onSuccess(success: ResAdsUnit) {
                val context = contextRef.get() ?: return listener.onFailed(AdError.of(AdErrorUnit.EXCEPTION))
                // E.g. an igaworks network with two banner placements and one interstitial gives
                // one APsspBanner with two properties. Other networks, and a network with no
                // banner placement, add nothing.
                success.result.networks.filter { it.networkName == AdsNetworkName.IGAWORKS }.forEach { network ->
                    val properties = network.placements.filter { it.unitId == AdsPlacementUnit.Banner }.map {
                        AdsviserBannerProperty.of(AdsviserBannerUnit.BANNER, bannerAdSize.unitSize, it.unitValue, null)
                    }
                    if (properties.isNotEmpty()) {
                        bannerQueue.add(
                            APsspBanner(context, network.keyValue, properties, success.result.timeout, ageVerifier, storeUrl, callback = bannerCallback)
                        )
                    }
                }
                ADCashSettings.printout.info(tag = sourceName) { "bannerQueue:size ${bannerQueue.size}" }
                // An empty queue reports NOT_EXISTS_APID_CAMPAIGN at once.
                poll(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
            }
        })
    }

    /**
     * Makes the next queued network current; when none is left the last error goes to the listener.
     */
    private fun poll(lastError: AdError) {
        // poll removes the head, so the banner being tried is no longer in bannerQueue.
        currentBanner = bannerQueue.poll()
        currentBanner?.requestAD() ?: listener.onFailed(lastError)
    }

    fun onPause() {
        currentBanner?.onPause()
    }

    fun onResume() {
        currentBanner?.onResume()
    }

    fun onDestroy() {
        currentBanner?.onDestroy()
        currentBanner = null
        // Banners still queued were built but never requested by this loader; they are destroyed
        // too.
        bannerQueue.forEach { it.onDestroy() }
        bannerQueue.clear()
    }

    private val bannerCallback = object : AdsviserBannerCallback {
        override fun onLoaded(adView: View, unitSize: AdsviserBannerUnitSize, networkUnitName: String) {
            ADCashSettings.printout.info(tag = sourceName) { "onLoaded { NetworkUnit: $networkUnitName }" }
            // The winner stays as currentBanner for the lifecycle calls; untried networks are
            // destroyed and dropped.
            bannerQueue.forEach { it.onDestroy() }
            bannerQueue.clear()
            listener.onLoaded(adView, BannerAdSize.of(unitSize))
        }

        override fun onFailed(error: AdsviserError) {
            ADCashSettings.printout.info(tag = sourceName) { "onFailed $error" }
            currentBanner?.onDestroy()
            // The failing network's error becomes lastError, so when every network fails the
            // listener sees the final one.
            poll(AdError.of(error))
        }

        override fun onClicked() {
            listener.onClicked()
        }

        override fun onNeedAgeVerification() {
            // No next network is tried here; the load ends with NEED_AGE_VERIFICATION.
            listener.onFailed(AdError.of(AdErrorUnit.NEED_AGE_VERIFICATION))
        }
    }
}
