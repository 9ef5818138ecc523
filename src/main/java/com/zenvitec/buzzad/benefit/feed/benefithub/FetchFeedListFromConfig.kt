/*
 * Turns a feed remote config into the Rx source that fetches the feed list for one filter: it
 * looks up request data by that filter's name, then passes its fields to the loader chosen by the
 * view model's feed config.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import io.reactivex.Single
import io.reactivex.SingleSource

internal class FetchFeedListFromConfig(
    private val filterIndex: Int,
    private val model: BenefitHubFragmentViewModel,
    private val isRefresh: Boolean,
) : (FeedRemoteConfig) -> SingleSource<List<FeedListItem>> {
    override fun invoke(feedRemoteConfig: FeedRemoteConfig): SingleSource<List<FeedListItem>> {
        // Only config slot 0 is read, and a filterIndex past that slot's filter names throws here
        // rather than returning an error Single.
        val requestData = feedRemoteConfig.getRequestData(0, feedRemoteConfig.getFilterNames(0)[filterIndex])

        if (requestData == null) {
            return Single.error(Exception("FeedRequestData is null"))
        }

        return model.feedItemLoaderManager.getFeedListItemLoader(model.feedConfig).fetch(
            isRefresh,
            requestData.revenueTypes,
            requestData.categories, requestData.cpsCategories,
            requestData.shouldLoadArticle,
            requestData.requestTarget,
            requestData.adnetworkCampaignTypes,
            requestData.forceRevenueTypes
        )
    }
}
