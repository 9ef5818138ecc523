package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.lib.BuzzLog
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import io.reactivex.Single

internal class BenefitHubFragmentViewModel(
    private val feedConfig: FeedConfig,
    private val feedLoader: FeedLoader,
    private val feedItemLoaderManager: FeedItemLoaderManager,
    private val buzzRoulette: BuzzRouletteType? = null,
) {
    /**
     * Suspends until the roulette load reports back. It resolves true only when the load
     * succeeded, the roulette is available and ad allocation is allowed for the placement. A
     * missing roulette or a load error resolves false and never throws.
     */
    suspend fun checkRouletteAvailability(): Boolean = suspendCoroutine { continuation ->
        BuzzLog.d(TAG, "checkRouletteAvailability")
        // With no roulette, nothing is requested and the result is false.
        if (buzzRoulette == null) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        // Request data must be set before load so the load uses this placement and user.
        buzzRoulette.setRequestData(feedConfig.placementId, feedConfig.userId)
        buzzRoulette.load(onSuccess = { isSuccess ->
            BuzzLog.d(
                TAG,
                "checkRouletteAvailability success: $isSuccess isAvailable: ${buzzRoulette.isAvailable()} isCanAllocateAd: ${isPrivacyPolicyAllowed()}"
            )
            if (isSuccess && buzzRoulette.isAvailable() && isPrivacyPolicyAllowed()) {
                BuzzLog.d(TAG, "checkRouletteAvailability success")
                continuation.resume(true)
            } else {
                BuzzLog.d(TAG, "checkRouletteAvailability fail")
                continuation.resume(false)
            }
        }, onError = { error ->
            BuzzLog.d(TAG, "checkRouletteAvailability fail with error = ${error.message}")
            continuation.resume(false)
        }).addTo(disposableManager)
    }

    fun isPrivacyPolicyAllowed(): Boolean {
        return CreativeSlotExtensionFunction.isCanAllocateAd(feedConfig.placementId)
    }

    fun getBottomBannerPlacementId(onBottomBannerEnded: () -> Unit): Maybe<String> {
        // When the flag is off, the result is empty and no request is made.
        return if (feedConfig.enableFeedBottomBannerPlacementId.not()) {
            Maybe.empty()
        } else {
            feedLoader.getFeedBottomBannerPlacementId()
                .filter { response ->
                    response.feedBannerEntries.isNotEmpty()
                }
                .filter { response ->
                    val currentTimeStamp = System.currentTimeMillis() / 1000L
                    // endDt is compared in epoch seconds and the comparison is strict. With now at
                    // 1000 s, an entry ending at 1000 is dropped and one ending at 1001 is kept. A
                    // null entry counts as 0, which is always in the past.
                    currentTimeStamp < (response.feedBannerEntries.firstOrNull()?.endDt ?: 0L)
                }
                .map { response ->
                    response.feedBannerEntries.first().placementId
                }
                .doOnError { throwable ->
                    BuzzLog.e(TAG, "Failed to load FeedBottomBannerPlacementId", throwable)
                }
                .doOnError {
                    // Only an empty-response AdError signals that the banner has ended. Every
                    // error, this one included, still turns into an empty Maybe below.
                    if (it is AdError && it.errorType == AdError.AdErrorType.EMPTY_RESPONSE) {
                        onBottomBannerEnded.invoke()
                    }
                }
                .onErrorResumeWith(Maybe.empty())
        }
    }

    fun loadFeedRemoteConfig(): Single<FeedRemoteConfig> {
        return feedLoader.loadFeedConfig(feedConfig.enabledFeatures)
            .map { response ->
                FeedRemoteConfig.from(response)
            }
    }

    // Pairs the remote config with the opt-in popup flag as [feedRemoteConfig, isOptInPopEnabled]
    fun loadFeedRemoteConfigWithOptInPopup(optInPopEnabledSingle: Single<Boolean>): Single<List<Any>> {
        // Both sources must succeed. An error from either fails the combined Single.
        return Single.zip(loadFeedRemoteConfig(), optInPopEnabledSingle) { feedRemoteConfig, isOptInPopEnabled ->
            listOf(feedRemoteConfig, isOptInPopEnabled)
        }
    }

    fun loadFeedList(feedRemoteConfig: FeedRemoteConfig, position: Int): Single<List<FeedListItem>> {
        // Only filter group 0 is used. Position indexes its filter names and must be in range, or
        // the lookup throws.
        val feedRequestData = feedRemoteConfig.getRequestData(
            filterPosition = 0,
            filterName = feedRemoteConfig.getFilterNames(0)[position]
        ) ?: return Single.error(Exception("FeedRequestData is null"))

        return feedItemLoaderManager.getFeedListItemLoader(feedConfig)
            .load(
                requestLastItem = true,
                feedRequestData.revenueTypes,
                feedRequestData.categories,
                feedRequestData.cpsCategories,
                feedRequestData.shouldLoadArticle,
                feedRequestData.requestTarget,
                feedRequestData.adnetworkCampaignTypes,
                feedRequestData.forceRevenueTypes
            )
            .map { feedList ->
                FeedMapper.filterFeedList(feedList)
            }
            .subscribeOn(Schedulers.io())
            .onErrorResumeNext { error ->
                feedItemLoaderManager.getFeedListItemLoader(feedConfig)
                    .loadCache(
                        removeCachedData = false,
                        feedRequestData.revenueTypes,
                        feedRequestData.categories,
                        feedRequestData.cpsCategories,
                        feedRequestData.shouldLoadArticle,
                        feedRequestData.requestTarget,
                        feedRequestData.adnetworkCampaignTypes,
                        feedRequestData.forceRevenueTypes
                    )
                    .let {
                        // On a load error the cache is tried without clearing it. If the cache is
                        // empty, the original load error is passed on.
                        if (it.isEmpty()) {
                            Single.error(error)
                        } else {
                            Single.just(it)
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
    }

    fun loadExternalProfileId(): String? {
        // Returns null when there is no userId. Otherwise it returns the userId unless
        // externalProfileId was already set to a non-empty value.
        return feedConfig.userId?.let {
            var externalProfileId: String? = null

            feedLoader.loadExternalProfileId()
                .doOnSuccess { profileId ->
                    externalProfileId = profileId
                }
                .doOnError { error ->
                    BuzzLog.d(TAG, "Fail to get externalProfile: $error")
                }
                .subscribeOn(Schedulers.io())
                .subscribe()
                .addTo(disposableManager)

            if (externalProfileId.isNullOrEmpty()) {
                feedConfig.userId
            } else {
                externalProfileId
            }
        }
    }

    fun getCachedFeedList(feedRemoteConfig: FeedRemoteConfig, position: Int): Single<List<FeedListItem>> {
        return feedRemoteConfig.let {
            val feedRequestData = feedRemoteConfig.getRequestData(
                filterPosition = 0,
                filterName = feedRemoteConfig.getFilterNames(0)[position]
            ) ?: return@let Single.error(Exception("FeedRequestData is null"))

            feedItemLoaderManager.getFeedListItemLoader(feedConfig)
                .loadCache(
                    removeCachedData = false,
                    feedRequestData.revenueTypes,
                    feedRequestData.categories,
                    feedRequestData.cpsCategories,
                    feedRequestData.shouldLoadArticle,
                    feedRequestData.requestTarget,
                    feedRequestData.adnetworkCampaignTypes,
                    feedRequestData.forceRevenueTypes
                ).let { feedList ->
                    if (feedList.isEmpty()) {
                        // An empty cache is reported as an EMPTY_RESPONSE error, not as an empty
                        // list.
                        Single.error(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                    } else {
                        Single.just(feedList)
                    }
                }
        }
    }

    fun tryAutoLoading(
        enableAutoLoading: Boolean,
        feedRemoteConfig: FeedRemoteConfig,
        position: Int,
        placementId: String,
        onAutoLoaded: (feedList: List<FeedListItem>) -> Unit,
    ) {
        // When auto loading is off, the callback is never invoked.
        if (enableAutoLoading.not()) return

        feedItemLoaderManager.getIntervalFeedListItemLoader(placementId)
            .loadAutoLoading().subscribe(
                { feedList ->
                    onAutoLoaded.invoke(emptyList())

                    // The callback always gets an empty list first. After that it gets the cached
                    // list for the current position, whether or not anything was auto-loaded.
                    if (feedList.isNotEmpty()) {
                        // Auto-loaded items are cached under every filter in group 0, so switching
                        // filters later reads them from cache.
                        for (filterName in feedRemoteConfig.getFilterNames(0)) {
                            feedRemoteConfig.getRequestData(0, filterName)?.let { feedRequestData ->
                                feedItemLoaderManager.getFeedListItemLoader(feedConfig)
                                    .loadCache(
                                        feedList,
                                        true,
                                        feedRequestData.revenueTypes,
                                        feedRequestData.categories,
                                        feedRequestData.cpsCategories,
                                        feedRequestData.shouldLoadArticle,
                                        feedRequestData.requestTarget,
                                        feedRequestData.adnetworkCampaignTypes,
                                        feedRequestData.forceRevenueTypes,
                                        AllocatedAt.AUTO_LOADING
                                    )
                            }
                        }
                        onAutoLoaded.invoke(getCachedFeedList(feedRemoteConfig, position).blockingGet())
                    } else {
                        onAutoLoaded.invoke(getCachedFeedList(feedRemoteConfig, position).blockingGet())
                    }
                },
                { error ->
                    BuzzLog.d(TAG, "tryAutoLoading error: $error")
                },
            ).addTo(disposableManager)
    }

    fun getFeedList(
        position: Int,
        feedRemoteConfig: FeedRemoteConfig,
        isOptInPopupEnable: Boolean,
    ): Single<List<FeedListItem>> {
        return loadFeedList(feedRemoteConfig, position)
            .subscribeOn(Schedulers.io())
            .map { feedList ->
                buildList {
                    // Each item keeps its position tag. GridAd and FeedArticle items are each
                    // followed by an opt-in popup item when the popup is enabled.
                    feedList.map {
                        add(FeedListItemData(position, it))
                        if (isOptInPopupEnable && it is GridAd) {
                            add(OptInPopupItemData(position, OptInType.POPUP, it.optInPopupMetadata))
                        }
                        if (isOptInPopupEnable && it is FeedArticle) {
                            add(OptInPopupItemData(position, OptInType.POPUP, it.optInPopupMetadata))
                        }
                    }
                }
            }
            .onErrorResumeNext {
                // Any failure, including an empty cache fallback, yields an empty list. Callers
                // cannot tell an error apart from a feed with no items.
                Single.just(emptyList())
            }
    }

    private val disposableManager: DisposableManager = DisposableManager()

    companion object {
        private const val TAG = "BenefitHubFragmentViewModel"
    }
}
