/*
 * Builds the item lists behind highlight ad sections. Each load first awaits the section's remote
 * config from a SectionFeedComponentFactory built on that section's FeedConfig, then turns the
 * config into request data. That request data is used to ask the FeedItemLoaderManager's loader
 * for the same config for either cached items or a fresh fetch, with the RxJava Singles bridged
 * into coroutines through await. createHighlightAdSectionList runs one such load per section
 * concurrently and rebuilds each section with only native ad holder items. Exceptions raised while
 * loading config or items end as an empty list rather than propagating.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await
import io.reactivex.Single

/**
 * Holds no state besides the loader manager; every method builds a new SectionFeedComponentFactory
 * from the FeedConfig it is given.
 */
internal class HighlightAdSectionDelegate(
    private val feedItemLoaderManager: FeedItemLoaderManager
) {

    /**
     * Fetches one section's items without consulting the cache. The remote config is awaited first
     * because the request data is derived from it, and a failure in either step yields an empty
     * list.
     */
    suspend fun fetchItemList(sectionFeedConfig: FeedConfig): List<FeedListItem> {
        val sectionFeedComponentFactory = SectionFeedComponentFactory(sectionFeedConfig)
        return try {
            val feedRemoteConfig =
                sectionFeedComponentFactory
                    .sectionFeedRemoteConfigService
                    .feedRemoteConfig
                    .await()

            // The inner catch covers only the fetch, including a null request data or an empty
            // filter-name list inside fetchItems. The outer catch covers the config await.
            try {
                fetchItems(sectionFeedConfig, feedRemoteConfig).await()
            } catch (exception: Exception) {
                emptyList()
            }
        } catch (exception: Exception) {
            emptyList()
        }
    }

    /**
     * Returns the cached list only when it is non-empty, and otherwise falls back to the network,
     * so useCache never prevents a fetch.
     */
    private suspend fun getSectionItems(
        sectionFeedConfig: FeedConfig,
        useCache: Boolean
    ): List<FeedListItem> {
        /**
         * 1. Fetch remote config
         * 2. If useCache, load cache and return it when it is not empty
         * 3. Fetch items
         * 4. Return fetched result, or if error, return empty list
         */
        val sectionFeedComponentFactory = SectionFeedComponentFactory(sectionFeedConfig)
        try {
            val sectionFeedRemoteConfig =
                sectionFeedComponentFactory
                    .sectionFeedRemoteConfigService
                    .feedRemoteConfig
                    .await()

            // With useCache true and an empty cache, loadCachedItems returns an EMPTY_RESPONSE
            // error. That error is caught below, and control continues to the fetch.
            if (useCache) {
                try {
                    val cachedSectionFeedListItemList = loadCachedItems(
                        sectionFeedConfig,
                        sectionFeedRemoteConfig
                    ).await()

                    if (cachedSectionFeedListItemList.isNotEmpty()) {
                        return cachedSectionFeedListItemList
                    }
                } catch (exception: Exception) {
                    AdError(exception)
                }
            }

            return try {
                fetchItems(sectionFeedConfig, sectionFeedRemoteConfig).await()
            } catch (exception: Exception) {
                AdError(exception)
                emptyList()
            }
        } catch (exception: Exception) {
            // Reached when the remote config await fails, in which case neither the cache nor the
            // fetch is tried.
            return emptyList()
        }
    }

    /**
     * Reads the cache synchronously and wraps it in a Single, so getSectionItems can await cache
     * and network alike. Request data comes from index 0 and the first filter name at index 0.
     */
    private fun loadCachedItems(
        sectionFeedConfig: FeedConfig,
        sectionFeedRemoteConfig: FeedRemoteConfig
    ): Single<List<FeedListItem>> {
        // When there are no filter names, the [0] access throws synchronously, before any Single
        // exists. Callers catch this in their surrounding try.
        val requestData = sectionFeedRemoteConfig.getRequestData(
            0,
            sectionFeedRemoteConfig.getFilterNames(0)[0]
        )
        requestData ?: return Single.error(Exception("FeedRequestData is null"))

        // The arguments mirror those passed to fetch in fetchItems, so the cache and network paths
        // use identical request parameters.
        val cachedFeedListItemList = feedItemLoaderManager.getFeedListItemLoader(sectionFeedConfig)
            .loadCache(
                false,
                requestData.revenueTypes,
                requestData.categories,
                requestData.cpsCategories,
                requestData.shouldLoadArticle,
                requestData.requestTarget,
                requestData.adnetworkCampaignTypes,
                requestData.forceRevenueTypes
            )
        // An empty cache is reported as an EMPTY_RESPONSE error instead of an empty success, which
        // sends getSectionItems on to the network fetch.
        return if (cachedFeedListItemList.isNotEmpty()) {
            Single.just(cachedFeedListItemList)
        } else {
            Single.error(
                AdError(AdError.AdErrorType.EMPTY_RESPONSE)
            )
        }
    }

    /**
     * Derives request data the same way as loadCachedItems, but returns the loader's fetch Single
     * directly, so its errors surface only when the caller awaits it.
     */
    private fun fetchItems(
        sectionFeedConfig: FeedConfig,
        sectionFeedRemoteConfig: FeedRemoteConfig
    ): Single<List<FeedListItem>> {
        val requestData = sectionFeedRemoteConfig.getRequestData(
            0,
            sectionFeedRemoteConfig.getFilterNames(0)[0]
        )
        // A null request data becomes an error Single rather than a thrown exception, so it is
        // handled where the result is awaited.
        requestData ?: return Single.error(Exception("FeedRequestData is null"))
        return feedItemLoaderManager.getFeedListItemLoader(sectionFeedConfig)
            .fetch(
                false,
                requestData.revenueTypes,
                requestData.categories,
                requestData.cpsCategories,
                requestData.shouldLoadArticle,
                requestData.requestTarget,
                requestData.adnetworkCampaignTypes,
                requestData.forceRevenueTypes
            )
    }

    /**
     * Starts one async child per section inside coroutineScope, so sections load concurrently.
     * Because coroutineScope returns only after all its children finish, every returned Deferred
     * is already complete. Output keeps input order: for example, [Carousel, Grid, Unknown] yields
     * three Deferreds in that order, and a null list yields an empty list.
     */
    suspend fun createHighlightAdSectionList(
        useCache: Boolean,
        highlightAdSectionList: List<HighlightAdSection>?
    ): List<Deferred<HighlightAdSection>> = coroutineScope {
        BuzzLog.d(
            TAG,
            "[Highlight] createHighlightAdSectionList. highlightAdSectionList: $highlightAdSectionList"
        )
        highlightAdSectionList?.map { highlightAdSection ->
            async {
                // Each known kind is rebuilt rather than changed in place, copying title and
                // feedConfig and swapping in the loaded list.
                when (highlightAdSection) {
                    is HighlightAdSection.Carousel -> {
                        val feedListItemList = getSectionItems(
                            highlightAdSection.feedConfig,
                            useCache
                        ).filter {
                            // Keeps only items whose view type is a native ad holder. For example,
                            // 5 loaded items with 3 such view types produce a list of 3, which the
                            // log below reports as list.size.
                            FeedListItem.isNativeAdHolderViewType(it.viewType)
                        }
                        BuzzLog.d(
                            TAG,
                            "[Highlight] getSectionFeedListItemList" +
                                    "\n\ttitle: ${highlightAdSection.title}" +
                                    "\n\tunitId: ${highlightAdSection.feedConfig.unitId}" +
                                    "\n\tlist.size: ${feedListItemList.size}"
                        )
                        HighlightAdSection.Carousel(
                            title = highlightAdSection.title,
                            list = feedListItemList,
                            feedConfig = highlightAdSection.feedConfig
                        )
                    }

                    is HighlightAdSection.Grid -> {
                        val feedListItemList = getSectionItems(
                            highlightAdSection.feedConfig,
                            useCache
                        ).filter {
                            FeedListItem.isNativeAdHolderViewType(it.viewType)
                        }
                        BuzzLog.d(
                            TAG,
                            "[Highlight] getSectionFeedListItemList" +
                                    "\n\ttitle: ${highlightAdSection.title}" +
                                    "\n\tunitId: ${highlightAdSection.feedConfig.unitId}" +
                                    "\n\tlist.size: ${feedListItemList.size}"
                        )
                        // Grid and MiniCarousel also carry ctaLabelBackgroundColor over into the
                        // new instance, which the Carousel branch does not pass.
                        HighlightAdSection.Grid(
                            title = highlightAdSection.title,
                            list = feedListItemList,
                            feedConfig = highlightAdSection.feedConfig,
                            ctaLabelBackgroundColor = highlightAdSection.ctaLabelBackgroundColor
                        )
                    }

                    is HighlightAdSection.MiniCarousel -> {
                        val feedListItemList = getSectionItems(
                            highlightAdSection.feedConfig,
                            useCache
                        ).filter {
                            FeedListItem.isNativeAdHolderViewType(it.viewType)
                        }
                        BuzzLog.d(
                            TAG,
                            "[Highlight] getSectionFeedListItemList" +
                                    "\n\ttitle: ${highlightAdSection.title}" +
                                    "\n\tunitId: ${highlightAdSection.feedConfig.unitId}" +
                                    "\n\tlist.size: ${feedListItemList.size}"
                        )
                        HighlightAdSection.MiniCarousel(
                            title = highlightAdSection.title,
                            list = feedListItemList,
                            feedConfig = highlightAdSection.feedConfig,
                            ctaLabelBackgroundColor = highlightAdSection.ctaLabelBackgroundColor
                        )
                    }

                    // Unknown is matched by equality rather than a type check, and is returned as
                    // is without loading anything.
                    HighlightAdSection.Unknown -> {
                        BuzzLog.d(TAG, "[Highlight] getSectionFeedListItemList -> Unknown")
                        HighlightAdSection.Unknown
                    }
                }
            }
        } ?: emptyList()
    }

    companion object {
        /**
         * Tag used for every BuzzLog.d call in this class.
         */
        private const val TAG = "PilotSectionManager"
    }
}
