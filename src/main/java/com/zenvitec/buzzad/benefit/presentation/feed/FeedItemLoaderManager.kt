package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import com.zenvitec.buzzbenefit.BuzzAdError
import io.reactivex.Single

/** One item loader for each feed unit, kept for the process so that its pages stay cached. */
class FeedItemLoaderManager {
    private val loaders = HashMap<String, FeedListItemLoader>()

    @Synchronized
    fun getFeedListItemLoader(feedConfig: FeedConfig): FeedListItemLoader =
        loaders.getOrPut(feedConfig.unitId) { FeedListItemLoader(feedConfig.unitId) }
}

/**
 * Loads a feed unit's ads page by page and keeps, for each filter (its revenue types and
 * categories), the items loaded so far. A filter's revenue types keep the ads of those types; a
 * type written "-x" leaves type x out.
 */
class FeedListItemLoader(private val unitId: String) {
    private val cache = HashMap<String, MutableList<FeedListItem>>()

    /** Loads the next page of the filter (the first one again when isRefresh) and adds it to the cache. */
    fun fetch(
        isRefresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        shouldLoadArticle: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?,
    ): Single<List<FeedListItem>> {
        val key = cacheKey(revenueTypes, categories, cpsCategories)
        val params = NativeAdLoaderParams.Builder().count(PAGE_SIZE).refresh(isRefresh).build()
        return NativeAdLoader(unitId).loadAds(params)
            .map { ads ->
                val items = ads.filter { matches(it.revenueType, revenueTypes, forceRevenueTypes) }
                    .map { FeedListItem.getFeedListItemFromAd(unitId, it.ad) }
                synchronized(cache) {
                    val list = if (isRefresh) mutableListOf() else cache[key] ?: mutableListOf()
                    list.addAll(items)
                    cache[key] = list
                }
                if (items.isEmpty()) throw AdError(AdError.AdErrorType.EMPTY_RESPONSE)
                items
            }
            .onErrorResumeNext { error: Throwable ->
                // The ad server had no ad for the unit at all.
                Single.error(if (error is BuzzAdError && error.type == BuzzAdError.Type.NO_FILL) AdError(AdError.AdErrorType.EMPTY_RESPONSE, error) else error)
            }
    }

    /** The items the filter has loaded so far; removeCachedData empties its cache after reading it. */
    fun loadCache(
        removeCachedData: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        shouldLoadArticle: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?,
    ): List<FeedListItem> = synchronized(cache) {
        val key = cacheKey(revenueTypes, categories, cpsCategories)
        val list = cache[key].orEmpty().toList()
        if (removeCachedData) cache.remove(key)
        list
    }

    /** The filter's next page (its first, anew, for an initial load); a null filter has none. */
    fun load(requestData: FeedRequestData?, isInitialListLoad: Boolean): Single<List<FeedListItem>> =
        requestData?.let {
            fetch(isInitialListLoad, it.revenueTypes, it.categories, it.cpsCategories, it.shouldLoadArticle,
                it.requestTarget, it.adnetworkCampaignTypes, it.forceRevenueTypes)
        } ?: Single.error(Exception("FeedRequestData is null"))

    fun getCachedItemList(requestData: FeedRequestData): Single<List<FeedListItem>> =
        Single.fromCallable {
            loadCache(false, requestData.revenueTypes, requestData.categories, requestData.cpsCategories,
                requestData.shouldLoadArticle, requestData.requestTarget, requestData.adnetworkCampaignTypes,
                requestData.forceRevenueTypes)
        }

    /** Forgets every filter's items, e.g. once the user's profile changed what they are shown. */
    fun reset() {
        synchronized(cache) { cache.clear() }
    }

    private fun cacheKey(revenueTypes: Array<String>?, categories: Array<String>?, cpsCategories: Array<String>?) =
        listOf(revenueTypes?.toList(), categories?.toList(), cpsCategories?.toList()).toString()

    private fun matches(revenueType: String?, revenueTypes: Array<String>?, forceRevenueTypes: Array<String>?): Boolean {
        if (revenueType != null && forceRevenueTypes?.any { it.equals(revenueType, true) } == true) return true
        if (revenueTypes.isNullOrEmpty()) return true
        val excluded = revenueTypes.filter { it.startsWith("-") }.map { it.substring(1) }
        val included = revenueTypes.filterNot { it.startsWith("-") }
        if (excluded.any { it.equals(revenueType, true) }) return false
        return included.isEmpty() || included.any { it.equals(revenueType, true) }
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
