/*
 * Hands refreshing for an ad key to NativeAdService.refreshNativeAd, returning its Single of the
 * resulting NativeAd unchanged through operator invoke.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import io.reactivex.Single

/**
 * 광고를 새로고침 하는 UseCase 입니다.
 */
class RefreshNativeAdUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(adKey: Int): Single<NativeAd> = nativeAdService.refreshNativeAd(adKey)
}
