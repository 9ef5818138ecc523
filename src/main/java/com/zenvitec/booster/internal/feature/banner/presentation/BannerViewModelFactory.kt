/*
 * Builds a BannerViewModel for ViewModelProvider from the API, app key and user id the factory was
 * given; every requested class gets a BannerViewModel, cast unchecked to T.
 */
package com.zenvitec.booster.internal.feature.banner.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi

internal class BannerViewModelFactory(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
    private val userId: String,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        BannerViewModel(buzzBoosterApi, appKey, userId) as T
}
