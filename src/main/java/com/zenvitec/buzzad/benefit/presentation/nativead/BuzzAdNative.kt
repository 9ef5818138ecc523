package com.zenvitec.buzzad.benefit.presentation.nativead

import com.zenvitec.buzzad.benefit.nativead.infrastructure.NativeRemoteConfig
import com.zenvitec.buzzad.benefit.nativead2.internal.application.GetNativeAdUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.application.LoadAdsUseCase
import com.zenvitec.buzzad.benefit.nativead2.internal.data.repository.NativeAdRepositoryImpl
import com.zenvitec.buzzad.benefit.nativead2.internal.data.service.NativeAdServiceImpl
import io.reactivex.Single

/**
 * Loads the native ads of one unit: loadAds fetches a batch, and each adKey (one per place in the
 * app's screen) then takes one ad of it.
 */
class BuzzAdNative(val unitId: String) {
    private val nativeAdService = NativeAdServiceImpl(NativeAdRepositoryImpl(unitId), NativeRemoteConfig())
    private val loadAdsUseCase = LoadAdsUseCase(nativeAdService)
    private val getNativeAdUseCase = GetNativeAdUseCase(nativeAdService)

    /** Resolves to the number of ads received. */
    fun loadAds(count: Int): Single<Int> = loadAdsUseCase(count)

    fun getNativeAd(adKey: Int): Single<NativeAd> = getNativeAdUseCase(adKey)
}
