/*
 * Loads one SSP banner: requestLoad initialises the SSP for the app key, builds an
 * AdPopcornSSPBannerAd with the mapped size, any mediation extras and the store URL, makes this
 * object its event listener and loads it. Its events become APsspBannerLoaderCallback calls: a
 * success passes the banner view and the name of the network that served it, and a failure passes
 * a BLOCKED or SSP error. The ssp field holds the view from creation to onDestroy, and
 * networkUnitNum is read from it.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader

import android.content.Context
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.banner.AdPopcornSSPBannerAd
import com.igaworks.ssp.part.banner.listener.IBannerEventCallbackListener
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspErrorUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.Settings
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize
import java.lang.ref.WeakReference

/**
 * A banner placement of AdPopcorn SSP at the given size.
 */
class APsspBannerLoader(
    context: Context,
    private val placementAppKey: String,
    private val placementID: String,
    private val unitSize: AdsviserBannerUnitSize,
    private val mediationExtra: HashMap<String, Any>?,
    private val storeUrls: String,
    private val callback: APsspBannerLoaderCallback,
) : APsspBannerLoaderBase(), IBannerEventCallbackListener {
    private val sourceName = "APsspBannerLoader"
    private val weakContext = WeakReference(context)
    private var ssp: AdPopcornSSPBannerAd? = null

    override val loaderName: String
        get() = "BannerLoader"
    override val bannerUnitSize: AdsviserBannerUnitSize = unitSize
    /**
     * -1 without a view, which APsspNetworkUnit.of maps to UNKNOWN.
     */
    override val networkUnitNum: Int
        get() = ssp?.currentNetwork ?: -1

    override fun requestLoad() {
        // If the context was collected, this fails with SSP_EXCEPTION without touching the SSP.
        val context = weakContext.get() ?: return callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
        Settings.initSSP(context, placementAppKey, placementID) {
            val banner = AdPopcornSSPBannerAd(context).apply {
                setPlacementId(placementID)
                setPlacementAppKey(placementAppKey)
                // The when covers every AdsviserBannerUnitSize, so a new size needs a branch here;
                // DYNAMIC maps to the adaptive size.
                setAdSize(
                    when (unitSize) {
                        AdsviserBannerUnitSize.W320XH50 -> AdPopcornSSPBannerAd.AdSize.BANNER_320x50
                        AdsviserBannerUnitSize.W320XH100 -> AdPopcornSSPBannerAd.AdSize.BANNER_320x100
                        AdsviserBannerUnitSize.W300XH250 -> AdPopcornSSPBannerAd.AdSize.BANNER_300x250
                        AdsviserBannerUnitSize.DYNAMIC -> AdPopcornSSPBannerAd.AdSize.BANNER_ADAPTIVE
                    }
                )
                mediationExtra?.let { setMediationExtras(it) }
                setStoreUrl(storeUrls)
                bannerEventCallbackListener = this@APsspBannerLoader
            }
            // Stored before loadAd so the receive callbacks find the view.
            ssp = banner
            banner.loadAd()
        }
    }

    override fun OnBannerAdReceiveSuccess() {
        Settings.printout.info(sourceName = sourceName) { "OnBannerAdReceiveSuccess" }
        // The view handed over is the SSP banner itself; if ssp was cleared first, the host gets
        // SSP_EXCEPTION instead.
        ssp?.let { callback.onLoaded(it, networkUnitName) }
            ?: callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
    }

    override fun OnBannerAdReceiveFailed(errorCode: SSPErrorCode?) {
        Settings.printout.info(sourceName = sourceName) { "OnBannerAdReceiveFailed { error: ${errorCode?.errorMessage} }" }
        // A blocked code gives code 9999 with isBlocked true; any other code, a null one included,
        // gives SSP_NO_AD (9400) with the SSP's code in networkCode.
        if (Settings.verifyBlocked(errorCode)) {
            callback.onFailed(APsspErrorUnit.of(AdErrorUnit.BLOCKED, networkUnit))
        } else {
            callback.onFailed(APsspErrorUnit.of(errorCode, networkUnit))
        }
    }

    override fun OnBannerAdClicked() {
        callback.onClicked()
    }

    override fun onResume() {
        ssp?.onResume()
    }

    override fun onPause() {
        ssp?.onPause()
    }

    /**
     * The listener is detached first so no later event reaches the callback; a throw here is
     * logged, not rethrown.
     */
    override fun onDestroy() {
        runCatching {
            ssp?.bannerEventCallbackListener = null
            ssp?.stopAd()
            ssp = null
        }.onFailure { Settings.printout.error(it, sourceName) { "onDestroy" } }
    }
}
