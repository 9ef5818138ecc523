package com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject

import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig as FeedRemoteConfigDto
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestData as FeedRequestDataDto

/**
 * A feed unit's remote config as the screens read it: groups of named filters (the config's tabs,
 * or its plain filter list as the only group), each with the request it makes. A filter without
 * its own request data uses the config's default data.
 */
class FeedRemoteConfig private constructor(
    val isAutoLoadingEnabled: Boolean,
    private val filterGroups: List<List<FeedFilterConfig>>,
    private val defaultData: FeedRequestDataDto?,
) {
    /** The names of the filters of one group, in order; an unknown group has none. */
    fun getFilterNames(filterPosition: Int): List<String> =
        filterGroups.getOrNull(filterPosition).orEmpty().map { it.name.orEmpty() }

    /** The request of the named filter of a group, or null when there is no such filter or data. */
    fun getRequestData(filterPosition: Int, filterName: String): FeedRequestData? {
        val filter = filterGroups.getOrNull(filterPosition)?.firstOrNull { it.name.orEmpty() == filterName } ?: return null
        return requestDataOf(filter)
    }

    /** The request of every filter of every group, in order (null for a filter without data). */
    val allRequestData: List<FeedRequestData?>
        get() = filterGroups.flatten().map(::requestDataOf)

    private fun requestDataOf(filter: FeedFilterConfig): FeedRequestData? {
        val data = filter.data ?: defaultData ?: return null
        val queryParams = data.requestAd?.queryParams
        return FeedRequestData(
            revenueTypes = queryParams?.revenueTypes?.toTypedArray(),
            categories = queryParams?.categories?.toTypedArray(),
            cpsCategories = queryParams?.cpsCategories?.toTypedArray(),
            shouldLoadArticle = data.requestContent != null,
            requestTarget = RequestTarget.V3_ADS,
            adnetworkCampaignTypes = arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
            forceRevenueTypes = null,
        )
    }

    override fun toString(): String =
        "FeedRemoteConfig(isAutoLoadingEnabled=$isAutoLoadingEnabled, filters=${filterGroups.map { group -> group.map { it.name } }})"

    companion object {
        /** Auto loading is off unless the config turns it on. */
        fun from(config: FeedRemoteConfigDto?): FeedRemoteConfig {
            val tabs = config?.tabs.orEmpty().map { it.filters.orEmpty() }
            val groups = if (tabs.isNotEmpty()) tabs else listOf(config?.filters.orEmpty())
            return FeedRemoteConfig(config?.autoLoadingEnabled ?: false, groups, config?.data)
        }
    }
}
