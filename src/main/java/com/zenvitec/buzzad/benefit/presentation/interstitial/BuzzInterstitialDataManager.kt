package com.zenvitec.buzzad.benefit.presentation.interstitial

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzbenefit.interstitial.BuzzInterstitialListener

/**
 * What an interstitial screen shows, handed over before it starts: each unit's ads and settings,
 * and the host's listener.
 */
class BuzzInterstitialDataManager private constructor() {
    private val nativeAds = mutableMapOf<String, List<NativeAd>>()
    private val configs = mutableMapOf<String, BuzzInterstitialConfig>()

    var interstitialAdEventListener: BuzzInterstitialListener? = null

    fun setNativeAds(unitId: String, ads: List<NativeAd>, config: BuzzInterstitialConfig) {
        nativeAds[unitId] = ads
        configs[unitId] = config
    }

    fun getNativeAds(unitId: String?): List<NativeAd>? = nativeAds[unitId]

    /** A unit handed over without settings gets the default ones. */
    fun getConfig(unitId: String?): BuzzInterstitialConfig = configs[unitId] ?: BuzzInterstitialConfig()

    companion object {
        private val instance = BuzzInterstitialDataManager()

        @JvmStatic
        fun getInstance(): BuzzInterstitialDataManager = instance
    }
}
