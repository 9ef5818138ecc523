/*
 * Loads a native-hosted banner ad for one placement by asking the interactor for the placement's
 * ad networks, then tries those networks one after another until one loads. The server response is
 * turned into a FIFO queue of APsspBanner objects, one for each IGAWORKS network that has a
 * BannerNative placement. poll takes the head of the queue as the active banner and requests its
 * ad. The shared bannerProviderCallback either ends the run on success by destroying the rest of
 * the queue, or moves to the next queued banner on failure. Results reach the caller only through
 * BannerNativeListener, and the lifecycle methods act on the active banner.
 */
package com.zenrovel.adcash.loader

import android.view.View
import android.view.ViewGroup
import com.zenrovel.adcash.ADCashSettings
import com.zenrovel.adcash.AdError
import com.zenrovel.adcash.AppKeySetting
import com.zenrovel.adcash.biz.entity.app.AdsNetworkName
import com.zenrovel.adcash.biz.entity.app.AdsPlacementUnit
import com.zenrovel.adcash.biz.entity.app.AdsUnitPlacementData
import com.zenrovel.adcash.biz.interact.entity.ResAdsUnit
import com.zenrovel.adcash.platform.library.network.capacitor.CapacitorFailure
import com.zenrovel.adcash.platform.library.network.capacitor.ICapacitorCallback
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeConfig
import com.zenrovel.adcash.platform.provider.adpopcorn.NativeNetworkType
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
import java.util.Queue

class BannerNativeAdLoader(
    private val placementId: String,
    private val hostNativeView: ViewGroup,
    private val nativeConfig: Map<NativeNetworkType, NativeConfig>,
    private val listener: BannerNativeListener,
) : BaseUnitConfig() {

    /**
     * Callback surface for the caller; onFailed can be reached from the interactor failure, an
     * empty or unusable network list, an exhausted queue, or an age-verification request.
     */
    interface BannerNativeListener {
        fun onFailed(error: AdError)
        fun onLoaded()
        fun onClicked()
    }

    private val sourceName = "BannerNativeAdLoader"
    /**
     * Banner currently requesting or showing; onPause, onResume and onDestroy act on it.
     */
    private var bannerNativeLoader: AdsviserBanner? = null
    /**
     * Read when placement properties are built inside the success callback, so setMediationExtra
     * must run before the server response arrives to take effect.
     */
    private var mediationExtra: HashMap<String, Any>? = null

    /**
     * Waiting banners in server network order; the active banner has already been removed from the
     * queue by poll.
     */
    internal val bannerQueue: Queue<AdsviserBanner?> = LinkedList()

    private val hostNativeViewRef = WeakReference(hostNativeView)

    init {
        // App key settings are taken from the global ADCashSettings at construction.
        this.setAppKeySetting(
            AppKeySetting(
                appID = ADCashSettings.adCashAppId,
                appSecret = ADCashSettings.adCashAppSecret,
                isTestMode = ADCashSettings.isVerified
            )
        )
    }

    private fun hasEnabledUnitId(
        networkName: AdsNetworkName?,
        adUnitPlacementList: List<AdsUnitPlacementData>,
    ): Boolean {
        // Only IGAWORKS counts, and only when at least one placement has the BannerNative unit; a
        // null or any other network name gives false.
        return when (networkName) {
            AdsNetworkName.IGAWORKS -> {
                adUnitPlacementList.firstOrNull { it.unitId == AdsPlacementUnit.BannerNative } != null
            }
            else -> false
        }
    }

    private fun loadAdvertiseData(blockCallback: () -> Unit) {
        interactor.retrieveADUnit(placementId, object : ICapacitorCallback<ResAdsUnit> {
            override fun onFailure(failure: CapacitorFailure) {
                listener.onFailed(
                    AdError.of(failure.status, failure.code, failure.message)
                )
            }

            override fun onSuccess(success: ResAdsUnit) {
                // An empty network list is reported as a failure and returns here.
                if (success.result.networks.isEmpty()) {
                    listener.onFailed(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
                    return
                }

                success.result.networks.forEach {
                    val isEnabledNative = this@BannerNativeAdLoader.hasEnabledUnitId(
                        it.networkName,
                        it.placements
                    )

                    // Read per network; if the host view is gone, this network is reported as an
                    // EXCEPTION failure and return@forEach moves on to the next network.
                    val hostNativeView = this@BannerNativeAdLoader.hostNativeViewRef.get()
                    if (hostNativeView == null) {
                        listener.onFailed(AdError.of(AdErrorUnit.EXCEPTION))
                        return@forEach
                    }

                    if (isEnabledNative) {
                        this@BannerNativeAdLoader.bannerQueue.add(

                            APsspBanner(
                                context = hostNativeView.context,
                                placementAppKey = it.keyValue,
                                properties = this@BannerNativeAdLoader.makeProviderProperties(
                                    it.placements
                                ),
                                placementTimeout = success.result.timeout,
                                ageVerifier = this@BannerNativeAdLoader.ageVerifier,
                                storeUrls = this@BannerNativeAdLoader.storeUrl,
                                hostNativeView = hostNativeView,
                                nativeConfig = this@BannerNativeAdLoader.nativeConfig,
                                callback = this@BannerNativeAdLoader.bannerProviderCallback
                            )
                        )
                    }
                }

                // blockCallback runs only when at least one banner was queued; networks that are
                // all disabled end in INVALID_APID_TYPE instead.
                if (!this@BannerNativeAdLoader.bannerQueue.isEmpty()) {
                    ADCashSettings.printout.info(tag = this@BannerNativeAdLoader.sourceName) { "bannerQueue:size ${this@BannerNativeAdLoader.bannerQueue.size}" }
                    blockCallback()
                } else {
                    listener.onFailed(AdError.of(AdErrorUnit.INVALID_APID_TYPE))
                }
            }
        })
    }

    private fun makeBannerProviderProperty(entity: AdsUnitPlacementData): AdsviserBannerProperty? {
        // Only BannerNative placements map to a property, always as a NATIVE_HOST unit of size
        // W320XH50 carrying the placement's unitValue; every other unit gives null.
        return when (entity.unitId) {
            AdsPlacementUnit.BannerNative -> AdsviserBannerProperty.of(
                AdsviserBannerUnit.NATIVE_HOST,
                AdsviserBannerUnitSize.W320XH50,
                entity.unitValue,
                this@BannerNativeAdLoader.mediationExtra
            )
            else -> null
        }
    }

    /**
     * Drops the null results, so placements [BannerNative, other] give a one-element list.
     */
    private fun makeProviderProperties(adUnitPlacementList: List<AdsUnitPlacementData>) = arrayListOf<AdsviserBannerProperty>().apply {
        adUnitPlacementList.forEach {
            val property = this@BannerNativeAdLoader.makeBannerProviderProperty(it)
            property?.let { this.add(it) }
        }
    }

    /**
     * Walks the waterfall: the head becomes bannerNativeLoader, and a banner with no properties is
     * skipped by recursing. For example, with queue [A with 0 properties, B with 2], A is skipped
     * and B requests its ad.
     */
    private fun poll() {
        val result = this.bannerQueue.poll().also { this.bannerNativeLoader = it }?.let {
            if (this.bannerNativeLoader!!.propertySize > 0) {
                this.bannerNativeLoader?.requestAD()
            } else {
                this.poll()
            }
        }
        // An empty queue makes poll yield null, so the let block is skipped and the listener gets
        // NOT_EXISTS_APID_CAMPAIGN.
        result ?: this.listener.onFailed(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
    }

    /**
     * Destroys the active banner and every queued one, then empties the host view if it is still
     * referenced.
     */
    fun onDestroy() {
        this.bannerNativeLoader?.onDestroy()

        this.bannerQueue.forEach { it?.onDestroy() }
        this.bannerQueue.clear()

        this.bannerNativeLoader = null
        this.hostNativeViewRef.get()?.removeAllViews()
    }

    fun onPause() {
        this.bannerNativeLoader?.onPause()
    }

    fun onResume() {
        this.bannerNativeLoader?.onResume()
    }

    /**
     * Clearing first keeps banners from an earlier request out of the new waterfall.
     */
    fun requestAd() {
        this.bannerQueue.clear()
        this@BannerNativeAdLoader.loadAdvertiseData {
            // loadAdvertiseData calls this block only with a non-empty queue, so the else branch
            // is a fallback.
            if (this@BannerNativeAdLoader.bannerQueue.size > 0) {
                poll()
            } else {
                this@BannerNativeAdLoader.listener.onFailed(AdError.of(AdErrorUnit.NOT_EXISTS_APID_CAMPAIGN))
            }
        }
    }

    fun setMediationExtra(mediationExtra: HashMap<String, Any>?) {
        this.mediationExtra = mediationExtra
    }

    /**
     * Shared by every queued APsspBanner, so its events always concern the banner that poll last
     * activated.
     */
    private val bannerProviderCallback: AdsviserBannerCallback = object : AdsviserBannerCallback {
        override fun onLoaded(
            adView: View,
            unitSize: AdsviserBannerUnitSize,
            networkUnitName: String
        ) {
            ADCashSettings.printout.info(tag = sourceName) { "BannerCallback:onLoaded { NetworkUnit: $networkUnitName }" }
            // The loaded banner is no longer in the queue, so the loop below only destroys the
            // unused fallbacks.
            listener.onLoaded()

            this@BannerNativeAdLoader.bannerQueue.forEach {
                if (it != null) {
                    ADCashSettings.printout.info(tag = this@BannerNativeAdLoader.sourceName) {
                        "Destroying banner object: ${it::class.simpleName}"
                    }
                    it.onDestroy()
                }
            }
            this@BannerNativeAdLoader.bannerQueue.clear()
        }

        override fun onFailed(error: AdsviserError) {
            ADCashSettings.printout.info(tag = this@BannerNativeAdLoader.sourceName) { "BannerCallback:ondFailed $error" }

            // A failure moves on to the next queued network, and the provider's own error is
            // forwarded only once the queue is empty.
            if (this@BannerNativeAdLoader.bannerQueue.size > 0) {
                poll()
            } else {
                listener.onFailed(AdError.of(error))
            }
        }

        override fun onClicked() {
            ADCashSettings.printout.info(tag = sourceName) { "BannerCallback:onClicked" }
            listener.onClicked()
        }

        override fun onNeedAgeVerification() {
            ADCashSettings.printout.info(tag = sourceName) { "BannerCallback:onNeedAgeVerification" }
            // Reported as a failure, so no further queued network is tried.
            listener.onFailed(AdError.of(AdErrorUnit.NEED_AGE_VERIFICATION))
        }
    }
}
