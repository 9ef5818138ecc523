/*
 * Builds a PointViewModel from the user component's config fetcher, point repository and user id.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.user.di.UserComponent

internal class PointViewModelFactory(private val userComponent: UserComponent) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored, so only a request for PointViewModel gets the class it asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        PointViewModel(
            FetchPoint(userComponent.fetchBuzzBoosterConfig, userComponent.pointRepository),
            userComponent.userId,
        ) as T
}
