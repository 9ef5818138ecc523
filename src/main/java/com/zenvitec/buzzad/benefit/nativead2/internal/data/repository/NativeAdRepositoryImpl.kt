package com.zenvitec.buzzad.benefit.nativead2.internal.data.repository

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import oi.Single
import oj.a_2
import qi.b_2
import java.util.concurrent.TimeUnit

class NativeAdRepositoryImpl(unitId: String) :
    NativeAdRepository {

    private val loader = NativeAdLoader(unitId)

    override fun loadNativeAds(adCount: Int, isFirstRequest: Boolean): Single<List<NativeAd>> {
        return requestAds(adCount, isFirstRequest)
    }

    /**
     * adCount is nullable here, but the only caller always passes a non-null Int.
     */
    private fun requestAds(adCount: Int?, isFirstRequest: Boolean): Single<List<NativeAd>> {
        // Image types are turned off, and refresh is set only when this is the first request of a
        // load cycle.
        val param = NativeAdLoaderParams.Builder()
            .count(adCount)
            .imageTypesEnabled(false)
            .refresh(isFirstRequest)
            .build()

        // A load that has not emitted within 5000 ms fails with a timeout error.
        return loader.loadAds(param)
            .timeout(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(a_2.b())
            .observeOn(b_2.c())
    }

    companion object
}
