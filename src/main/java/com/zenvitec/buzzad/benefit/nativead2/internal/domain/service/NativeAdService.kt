/*
 * Keyed ad supply: loadAds fills it and returns the count, while getNativeAd and refreshNativeAd
 * bind or replace a key's ad.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.service

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

interface NativeAdService {

    fun getNativeAd(adKey: Int): Single<NativeAd>

    fun loadAds(requestAdCount: Int): Single<Int>

    fun peekNextNativeAd(): NativeAd?

    fun refreshNativeAd(adKey: Int): Single<NativeAd>
}
