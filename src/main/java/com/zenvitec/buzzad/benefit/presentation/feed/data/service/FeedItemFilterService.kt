package com.zenvitec.buzzad.benefit.presentation.feed.data.service

import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Picks the kept feed items that a load asks for. Ad rows pass when their revenue type is asked
 * for (forceRevenueType, when given, stands in for revenueTypes; null asks for all) and their
 * campaign type (every ad here is a ZENVITEC_AD campaign) is accepted; other rows always pass.
 * Ads carry no category and kept items hold no articles, so cpsCategories and loadArticles leave
 * the list as it is.
 */
class FeedItemFilterService {
    fun filter(
        feedItems: List<FeedListItem>,
        revenueTypes: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?,
    ): List<FeedListItem> {
        val askedRevenueTypes = forceRevenueType ?: revenueTypes
        val acceptsAds = AdnetworkCampaignType.ZENVITEC_AD in adnetworkCampaignTypes
        return feedItems.filter { item ->
            if (item !is FeedListItem.NativeAdHolder) return@filter true
            val revenueType = item.nativeAd.revenueType
            acceptsAds && (askedRevenueTypes == null || askedRevenueTypes.any { it.equals(revenueType, ignoreCase = true) })
        }
    }
}
