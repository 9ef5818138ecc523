package com.zenvitec.buzzad.benefit.presentation.feed

import io.reactivex.Single

/** The feed's bottom banner settings, as the unit's remote config gives them. */
class FeedBannerConfigRepository(private val feedRemoteConfigService: FeedRemoteConfigService) {
    /** The banner's placement, or an empty string when the unit shows no bottom banner. */
    fun getBottomBannerPlacementId(): Single<String> =
        feedRemoteConfigService.isFeedBottomBannerEnabled()
            .flatMap { enabled -> if (enabled) feedRemoteConfigService.getFeedBottomBannerPlacementId() else Single.just("") }
            .onErrorReturnItem("")
}
