package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzbenefit.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog

import javax.inject.Inject

import mg.Single
import mg.b_2

class PreloaderUseCase @Inject constructor(
    var feedConfig: FeedConfig,
    var privacyPolicyManager: PrivacyPolicyManager,
    var feedRemoteConfigService: FeedRemoteConfigService,
    var feedItemLoaderManager: FeedItemLoaderManager,
    var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase
) {

    private val disposables = pg.a_2()

    private var isPreloading = false

    fun preloadWithTotalReward(): Single<Int?> {

        // The privacy check runs before the in-flight check, so a refusal here never sets
        // isPreloading.
        if (!privacyPolicyManager.canAllocateAd()) {
            BuzzLog.w(TAG, "Fail to preload:Privacy Policy is not accepted.")
            return Single.k(
                AdError(
                    IllegalStateException("Failed to Load ads: Privacy Policy is not accepted.")
                )
            )
        }

        // A second call while one is running is rejected with WAITING_FOR_RESPONSE rather than
        // queued or joined.
        return if (isPreloading) {
            BuzzLog.w(TAG, "Fail to preload: Already preloading")
            Single.k(AdError(AdError.AdErrorType.WAITING_FOR_RESPONSE))
        } else {
            doPreloadWithTotalReward()
        }
    }

    private fun doPreloadWithTotalReward(): Single<Int?> {
        // This is set while the chain is being built, and cleared only in the final block, so
        // calls that arrive in between are refused.
        isPreloading = true
        return feedRemoteConfigService.getFeedRemoteConfig()
            .A(lh.a_2.b())
            .t(og.b_2.c())
            .i { throwable ->
                BuzzLog.e(TAG, "Failed to load FeedRemoteConfigRecord", throwable)
            }
            .n { feedRemoteConfigRecord ->
                val feedListItemLoader = feedItemLoaderManager.getFeedListItemLoader(feedConfig)
                // The loader is reset once, before any source is fetched, so every request data
                // set loads into the same fresh loader.
                feedListItemLoader.reset()

                val preloadFeedSources = feedRemoteConfigRecord.allRequestData.map { feedRequestData ->
                    preloadFeed(feedListItemLoader, feedRequestData)
                }

                // The total reward is requested only after every source has settled and at least
                // one has succeeded.
                return@n judgePreloadResult(preloadFeedSources).B {
                    return@B remoteRetrieveTotalRewardUseCase.getReward()
                }
            }
            .h {
                BuzzLog.d("TRACK_DEBUG", "remoteRetrieveTotalRewardUseCase.getReward() = ${remoteRetrieveTotalRewardUseCase.getReward()}")
                isPreloading = false
            }
    }

    private fun preloadFeed(
        feedListItemLoader: FeedListItemLoader,
        feedRequestData: FeedRequestData?
    ): b_2 {

        // The reward is queried with the same filters as the feed fetch that follows it.
        return remoteRetrieveTotalRewardUseCase.getReward(
            false,
            feedRequestData?.revenueTypes,
            feedRequestData?.categories,
            feedRequestData?.cpsCategories
        ).o {
            // With null request data this fetches without content, targets V3_ADS, uses only
            // ZENVITEC_AD campaigns, and leaves every filter null.
            fetchFeedItems(
                feedListItemLoader,
                adRevenueTypes = feedRequestData?.revenueTypes,
                categories = feedRequestData?.categories,
                cpsCategories = feedRequestData?.cpsCategories,
                isContentNeeded = feedRequestData?.shouldLoadArticle ?: false,
                feedRequestData?.requestTarget ?: RequestTarget.V3_ADS,
                feedRequestData?.adnetworkCampaignTypes ?: arrayOf(AdnetworkCampaignType.ZENVITEC_AD),
                forceRevenueTypes = feedRequestData?.forceRevenueTypes
            )
        }
    }

    private fun fetchFeedItems(
        feedListItemLoader: FeedListItemLoader,
        adRevenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        isContentNeeded: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueTypes: Array<String>?
    ): b_2 {
        return feedListItemLoader.fetch(
            true,
            adRevenueTypes,
            categories,
            cpsCategories,
            isContentNeeded,
            requestTarget,
            adnetworkCampaignTypes,
            forceRevenueTypes
        )
            .A(lh.a_2.b())
            .t(og.b_2.c())
            .q()
            .l { e -> BuzzLog.w(TAG, "Fail to get Feed items:$e") }
    }

    fun judgePreloadResult(results: List<b_2>): b_2 {

        val preloadFeedResults: MutableList<Single<PreloadFeedResult>> = mutableListOf()

        // Each source's error is turned into a PreloadFailure value, so one failed feed cannot cut
        // short the combining of the others.
        results.forEach { preloadFeedResults.add(
            it.f(
                Single.f<PreloadFeedResult> { Single.r(PreloadSuccess()) }
            ).v { throwable ->
                return@v PreloadFailure(throwable)
            }
        ) }

        @Suppress("UNCHECKED_CAST")
        return Single.K(preloadFeedResults) { values -> values.toList() as List<PreloadFeedResult>
        }.s { result ->
            val preLoadFailures = result.filterIsInstance<PreloadFailure>()
            // 전량 실패인 경우만 error
            if (result.size == preLoadFailures.size) {
                // Only the first failure's throwable is rethrown; the causes of the other failures
                // are dropped. A single success is enough to complete normally.
                throw preLoadFailures[0].throwable
            }
        }.q()
    }

    private sealed class PreloadFeedResult

    private class PreloadSuccess : PreloadFeedResult()

    private class PreloadFailure(val throwable: Throwable) : PreloadFeedResult()

    companion object {
        private const val TAG = "PreloaderUseCase"
    }
}
