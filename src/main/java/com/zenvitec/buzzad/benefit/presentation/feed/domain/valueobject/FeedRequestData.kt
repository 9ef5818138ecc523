package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType

/**
 * What one feed filter asks the ad server for: the revenue types and categories of its ads,
 * whether articles come with them, the endpoint, the campaign types, and revenue types always
 * included. Null filters ask for everything.
 */
class FeedRequestData(
    val revenueTypes: Array<String>?,
    val categories: Array<String>?,
    val cpsCategories: Array<String>?,
    val shouldLoadArticle: Boolean,
    val requestTarget: RequestTarget,
    val adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
    val forceRevenueTypes: Array<String>?,
) {
    override fun toString(): String =
        "FeedRequestData(revenueTypes=${revenueTypes?.toList()}, categories=${categories?.toList()}, " +
            "cpsCategories=${cpsCategories?.toList()}, shouldLoadArticle=$shouldLoadArticle, requestTarget=$requestTarget)"
}
