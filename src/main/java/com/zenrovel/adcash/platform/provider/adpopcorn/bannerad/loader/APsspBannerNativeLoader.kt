/*
 * Loads one SSP native ad: requestLoad initialises the SSP for the app key, creates an
 * AdPopcornSSPNativeAd with this object as its listener and loads it. A success passes that native
 * ad view, with the serving network's name, to the callback. Failures become BLOCKED or SSP_NO_AD
 * errors, as in the banner loader. The unit size is only reported through bannerUnitSize, and
 * pause and resume have nothing to forward.
 */
package com.zenrovel.adcash.platform.provider.adpopcorn.bannerad.loader

import android.content.Context
import com.igaworks.ssp.SSPErrorCode
import com.igaworks.ssp.part.nativead.AdPopcornSSPNativeAd
import com.igaworks.ssp.part.nativead.listener.INativeAdEventCallbackListener
import com.zenrovel.adcash.platform.provider.adpopcorn.APsspErrorUnit
import com.zenrovel.adcash.platform.provider.adpopcorn.Settings
import com.zenrovel.adcash.platform.provider.basement.AdErrorUnit
import com.zenrovel.adcash.platform.provider.basement.bannerad.AdsviserBannerUnitSize
import java.lang.ref.WeakReference

/**
 * A native placement of AdPopcorn SSP shown in the SSP's own native view.
 */
class APsspBannerNativeLoader(
    context: Context,
    private val placementAppKey: String,
    private val placementID: String,
    unitSize: AdsviserBannerUnitSize,
    private val callback: APsspBannerLoaderCallback,
) : APsspBannerLoaderBase(), INativeAdEventCallbackListener {
    private val sourceName = "APsspBannerNativeLoader"
    private val weakContext = WeakReference(context)
    private var ssp: AdPopcornSSPNativeAd? = null

    override val loaderName: String
        get() = "NativeLoader"
    override val bannerUnitSize: AdsviserBannerUnitSize = unitSize
    /**
     * -1 until a native ad exists, which maps to UNKNOWN.
     */
    override val networkUnitNum: Int
        get() = ssp?.currentNetwork ?: -1

    override fun requestLoad() {
        // A collected context fails with SSP_EXCEPTION before the SSP is touched.
        val context = weakContext.get() ?: return callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
        Settings.initSSP(context, placementAppKey, placementID) {
            ssp = AdPopcornSSPNativeAd(context).apply {
                setPlacementId(placementID)
                setPlacementAppKey(placementAppKey)
                nativeAdEventCallbackListener = this@APsspBannerNativeLoader
                loadAd()
            }
        }
    }

    override fun onNativeAdLoadSuccess() {
        // If ssp is null, the host gets SSP_EXCEPTION instead of a view.
        ssp?.let { callback.onLoaded(it, networkUnitName) }
            ?: callback.onFailed(APsspErrorUnit.of(AdErrorUnit.SSP_EXCEPTION, networkUnit))
    }

    override fun onNativeAdLoadFailed(errorUnit: SSPErrorCode?) {
        Settings.printout.info(sourceName = sourceName) { "onNativeAdLoadFailed { error: ${errorUnit?.errorMessage} }" }
        // Blocked codes give BLOCKED (9999, isBlocked true); others, null included, give SSP_NO_AD
        // with the SSP code in networkCode.
        callback.onFailed(
            if (Settings.verifyBlocked(errorUnit)) APsspErrorUnit.of(AdErrorUnit.BLOCKED, networkUnit)
            else APsspErrorUnit.of(errorUnit, networkUnit)
        )
    }

    override fun onClicked() {
        callback.onClicked()
    }

    /**
     * Impression and hide events are not forwarded.
     */
    override fun onImpression() {}

    override fun onAdHidden() {}

    override fun onResume() {}

    override fun onPause() {}

    /**
     * The listener is detached before destroy so no event reaches the callback afterwards.
     */
    override fun onDestroy() {
        ssp?.nativeAdEventCallbackListener = null
        ssp?.destroy()
        ssp = null
    }
}
