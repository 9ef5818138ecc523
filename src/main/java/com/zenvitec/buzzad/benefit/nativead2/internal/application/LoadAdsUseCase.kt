/*
 * Passes an ad key to NativeAdService.loadAds and returns that service's Single of Int unchanged,
 * through operator invoke.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import io.reactivex.Single

/**
 * 광고를 가져오는 UseCase 입니다.
 */
class LoadAdsUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(adKey: Int): Single<Int> = nativeAdService.loadAds(adKey)
}
