/*
 * Maps a feed remote config to the Rx source that fetches the total reward for one filter, using
 * that filter's request data from config slot 0.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FetchRewardFromConfig(
    private val index: Int,
    private val model: BenefitHubFragmentViewModel,
) : (FeedRemoteConfig) -> SingleSource<*> {
    override fun invoke(feedRemoteConfig: FeedRemoteConfig): SingleSource<*> {
        val requestData = feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[index])

        if (requestData == null) {
            // Missing request data becomes an error Single, so the subscriber's error path runs
            // instead of a null dereference.
            return Single.error<Any>(Exception("FeedRequestData is null"))
        }

        return model.remoteRetrieveTotalRewardUseCase.getReward(
            false,
            requestData.revenueTypes, requestData.categories,
            requestData.cpsCategories
        )
    }
}
