/*
 * Contract for fetching adCount native ads as a single Single; isFirstRequest separates the
 * initial batch from later fetches.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.domain.repository

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

interface NativeAdRepository {

    fun loadNativeAds(adCount: Int, isFirstRequest: Boolean): Single<List<NativeAd>>
}
