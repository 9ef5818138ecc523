/*
 * Wraps one NativeAdLoader, fixed to a single unit ID, as the repository. Each request builds
 * loader params from the count and the first-request flag, with image types turned off. The load
 * runs on the IO scheduler and results arrive on the Android main thread.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.data.repository

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository.NativeAdRepository
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NativeAdRepositoryImpl(unitId: String) :
    NativeAdRepository {

    private val loader = NativeAdLoader(unitId)

    override fun loadNativeAds(adCount: Int, isFirstRequest: Boolean): Single<List<NativeAd>> {
        return requestAds(adCount, isFirstRequest)
    }

    private fun requestAds(adCount: Int?, isFirstRequest: Boolean): Single<List<NativeAd>> {
        val param = NativeAdLoaderParams.Builder()
            .count(adCount)
            .imageTypesEnabled(false)
            .refresh(isFirstRequest)
            .build()

        // The timeout wraps the loader call itself, so a load slower than 5000 ms ends the Single
        // with a TimeoutException instead of a list.
        return loader.loadAds(param)
            .timeout(5000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object
}
