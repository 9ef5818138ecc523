/*
 * Keeps feed items in memory and serves them back through a filter. Save appends items, load may
 * first clear the cache and then wraps the filtered result in a Single, and reset empties the
 * cache.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.data.service.FeedItemFilterService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

import io.reactivex.Single

class CacheFeedItemDataSource : FeedItemDataSource {
    /**
     * Grows across save calls and is emptied only by reset or a refreshing load; nothing removes
     * duplicates.
     */
    private val feedItems = mutableListOf<FeedListItem>()
    private val filterService = FeedItemFilterService()

    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?,
    ): Single<List<FeedListItem>> {
        // Clearing before filtering means a refreshing load works on an empty cache rather than on
        // the saved items.
        if (refresh) {
            reset()
        }
        return Single.just(
            filterService.filter(
                feedItems = feedItems,
                revenueTypes = revenueTypes,
                cpsCategories = cpsCategories,
                loadArticles = loadArticles,
                adnetworkCampaignTypes = adnetworkCampaignTypes,
                forceRevenueType = forceRevenueType
            )
        )
    }

    override fun reset() {
        feedItems.clear()
    }

    override fun save(feedListItems: List<FeedListItem>) {
        feedItems.addAll(feedListItems)
    }
}
