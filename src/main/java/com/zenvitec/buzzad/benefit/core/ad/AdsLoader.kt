/*
 * Turns an ad request into a native ad loader call inside a Single, then keeps only the ads whose
 * revenue type passes the request's list of types to include and exclude.
 */
package com.zenvitec.buzzad.benefit.core.ad

import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.rxjava3.core.Single

/**
 * Loads a unit's ads as the request asks: the ads of its revenue types (a type written "-x" leaves
 * type x out; none: all of them).
 */
class AdsLoader(private val unitId: String) {
    fun load(adRequestConfig: AdRequestConfig, requestTarget: RequestTarget): Single<List<Ad>> =
        Single.fromCallable {
            val params = NativeAdLoaderParams.Builder()
                .count(adRequestConfig.count)
                .imageTypesEnabled(adRequestConfig.supportedTypes.contains(TYPE_IMAGE))
                .refresh(adRequestConfig.refresh)
                .build()
            // blockingGet runs the load on whichever thread subscribes, and an error it throws
            // fails the Single.
            NativeAdLoader(unitId).loadAds(params).blockingGet()
                .map { it.ad }
                .filter { matches(it.revenueType, adRequestConfig.revenueTypes) }
        }

    /**
     * Example: ["cpa", "-cps"] keeps cpa and drops cps and cpc, while ["-cps"] keeps all but cps;
     * case is ignored. A null revenue type passes only when the list is empty or holds only
     * exclusions.
     */
    private fun matches(revenueType: String?, revenueTypes: Array<String>?): Boolean {
        if (revenueTypes.isNullOrEmpty()) return true
        val excluded = revenueTypes.filter { it.startsWith("-") }.map { it.substring(1) }
        val included = revenueTypes.filterNot { it.startsWith("-") }
        if (excluded.any { it.equals(revenueType, true) }) return false
        return included.isEmpty() || included.any { it.equals(revenueType, true) }
    }

    companion object {
        const val TYPE_IMAGE = "image"
    }
}
