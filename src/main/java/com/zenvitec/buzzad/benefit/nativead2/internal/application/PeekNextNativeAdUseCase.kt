/*
 * Returns NativeAdService's peeked next ad at once as a nullable value, with no Single wrapper,
 * unlike the sibling use cases.
 */
package com.zenvitec.buzzad.benefit.nativead2.internal.application

import com.zenvitec.buzzad.benefit.nativead2.internal.domain.service.NativeAdService
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

class PeekNextNativeAdUseCase(
    private val nativeAdService: NativeAdService,
) {
    operator fun invoke(): NativeAd? = nativeAdService.peekNextNativeAd()
}
