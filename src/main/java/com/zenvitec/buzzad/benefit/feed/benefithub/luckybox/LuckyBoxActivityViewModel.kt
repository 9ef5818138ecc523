package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.LuckyBoxBiEventTracker
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService

/**
 * The lucky box page's view model, built by LuckyBoxActivityViewModelFactory for the unit the page
 * was opened with; its events go to the lucky box's BI tracker under that unit.
 */
internal class LuckyBoxActivityViewModel(
    private val luckyBoxService: LuckyBoxService,
    val luckyBoxUnitId: String,
    private val feedRemoteConfigService: FeedRemoteConfigService,
    private val remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase,
) : ViewModel() {
    val luckyBoxBiEventTracker = LuckyBoxBiEventTracker(luckyBoxUnitId)
}
