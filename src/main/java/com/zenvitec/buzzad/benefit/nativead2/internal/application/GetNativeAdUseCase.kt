/*
 * Wraps NativeAdService so callers invoke the use case like a function with an ad key and get that
 * ad as a Single.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/**
 * 광고를 반환하는 UseCase 입니다.
 */
class GetNativeAdUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(adKey: Int): Single<NativeAd> = nativeAdService.getNativeAd(adKey)
}
