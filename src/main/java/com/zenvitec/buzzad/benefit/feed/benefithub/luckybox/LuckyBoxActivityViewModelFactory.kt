/*
 * Builds LuckyBoxActivityViewModel instances from the injected services plus a unit id that is set
 * on the factory itself.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService

import javax.inject.Inject

internal class LuckyBoxActivityViewModelFactory @Inject constructor(
    private val luckyBoxService: LuckyBoxService,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
) : ViewModelProvider.Factory {

    /**
     * The value is read when create runs, so assign it before the provider first creates the view
     * model; otherwise the view model gets this empty default.
     */
    var luckyBoxUnitId = ""

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only LuckyBoxActivityViewModel, or a supertype of it, can be produced here; the
        // unchecked cast depends on this check.
        return if (modelClass.isAssignableFrom(LuckyBoxActivityViewModel::class.java)) {
            LuckyBoxActivityViewModel(
                luckyBoxService,
                luckyBoxUnitId,
                feedRemoteConfigService,
                remoteRetrieveTotalRewardUseCase
            ) as T
        } else {
            // Any other requested class fails with an exception that has no message.
            throw IllegalArgumentException()
        }
    }
}
