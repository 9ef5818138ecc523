package com.zenvitec.buzzad.benefit.presentation.nativead

/** The native ads loaded for a unit, looked up by their campaign (the ad's id). */
class NativeAdPool(private val ads: List<NativeAd>) {
    fun iterateAds(campaignId: Int, action: (NativeAd) -> Unit) {
        ads.filter { it.id.toInt() == campaignId }.forEach(action)
    }
}
