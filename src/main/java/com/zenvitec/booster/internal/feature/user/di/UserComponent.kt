package com.zenvitec.booster.internal.feature.user.di

import com.zenvitec.booster.external.BannerFragment
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.banner.presentation.BannerViewModelFactory
import com.zenvitec.booster.internal.feature.point.presentation.PointViewModelFactory
import com.zenvitec.booster.internal.feature.point.presentation.PointRedemptionHistoryFragment
import com.zenvitec.booster.internal.feature.list.presentation.ListEntryPointFragment
import com.zenvitec.booster.internal.feature.point.presentation.PointFragment
import com.zenvitec.booster.internal.feature.point.infrastructure.RemotePointRepository
import com.zenvitec.booster.internal.feature.list.infrastructure.RemoteListEntryPointRepository
import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

/** The signed-in user's objects, handed to the screens that ask for them. */
class UserComponent internal constructor(booster: BuzzBooster, val userId: String) {
    private val appKey = booster.config.appKey
    private val api = booster.api
    internal val fetchBuzzBoosterConfig = FetchBuzzBoosterConfig(api, appKey)
    internal val pointRepository = RemotePointRepository(api, appKey)
    internal val listEntryPointRepository = RemoteListEntryPointRepository(api, appKey)

    fun inject(fragment: BannerFragment) {
        fragment.imageLoader = ImageLoader
        fragment.viewModelFactory = BannerViewModelFactory(api, appKey, userId)
    }

    fun inject(fragment: PointFragment) {
        fragment.imageLoader = ImageLoader
        fragment.viewModelFactory = PointViewModelFactory(this)
    }

    fun inject(fragment: PointRedemptionHistoryFragment) {
        fragment.userComponent = this
    }

    internal fun inject(fragment: ListEntryPointFragment) {
        fragment.userComponent = this
    }
}
