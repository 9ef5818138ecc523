/*
 * Preloads feed ads for every request entry in the remote feed configuration and then reports the
 * total reward. A public call checks the privacy policy and a preloading flag. It then fetches the
 * remote config on the IO scheduler and, on the main thread, resets the shared list loader and
 * starts one preload per request entry. Each preload requests a reward for its filters before
 * fetching feed items through the loader. judgePreloadResult merges the preloads so the run fails
 * only when every one fails, and doFinally clears the flag whatever the outcome.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.domain

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzbenefit.PrivacyPolicyManager
import com.zenvitec.lib.BuzzLog

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PreloaderUseCase @Inject constructor(
    var feedConfig: FeedConfig,
    var privacyPolicyManager: PrivacyPolicyManager,
    var feedRemoteConfigService: FeedRemoteConfigService,
    var feedItemLoaderManager: FeedItemLoaderManager,
    var remoteRetrieveTotalRewardUseCase: RemoteRetrieveTotalRewardUseCase
) {

    private val disposables = CompositeDisposable()

    /**
     * Set while a run is in progress, so a second call in that time gets a WAITING_FOR_RESPONSE
     * error instead of a parallel run.
     */
    private var isPreloading = false

    fun preloadWithTotalReward(): Single<Int?> {

        // Checked before the flag, so missing privacy consent is reported even while a preload is
        // already running.
        if (!privacyPolicyManager.canAllocateAd()) {
            BuzzLog.w(TAG, "Fail to preload:Privacy Policy is not accepted.")
            return Single.error(
                AdError(
                    IllegalStateException("Failed to Load ads: Privacy Policy is not accepted.")
                )
            )
        }

        return if (isPreloading) {
            BuzzLog.w(TAG, "Fail to preload: Already preloading")
            Single.error(AdError(AdError.AdErrorType.WAITING_FOR_RESPONSE))
        } else {
            doPreloadWithTotalReward()
        }
    }

    private fun doPreloadWithTotalReward(): Single<Int?> {
        // Set when the Single is built, before anyone subscribes, and cleared only in doFinally
        // below.
        isPreloading = true
        return feedRemoteConfigService.getFeedRemoteConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { throwable ->
                BuzzLog.e(TAG, "Failed to load FeedRemoteConfigRecord", throwable)
            }
            .flatMap { feedRemoteConfigRecord ->
                val feedListItemLoader = feedItemLoaderManager.getFeedListItemLoader(feedConfig)
                feedListItemLoader.reset()

                // These Completables are only assembled here; they start when the zip in
                // judgePreloadResult subscribes to them.
                val preloadFeedSources = feedRemoteConfigRecord.allRequestData.map { feedRequestData ->
                    preloadFeed(feedListItemLoader, feedRequestData)
                }

                // The supplier runs only after the combined preload completes; if every preload
                // failed, the error skips it and reaches the caller.
                return@flatMap judgePreloadResult(preloadFeedSources).toSingle {
                    return@toSingle remoteRetrieveTotalRewardUseCase.getReward()
                }
            }
            .doFinally {
                // Runs on success, error or disposal; getReward() is called once more only for the
                // debug log, and then the next call may preload.
                BuzzLog.d("TRACK_DEBUG", "remoteRetrieveTotalRewardUseCase.getReward() = ${remoteRetrieveTotalRewardUseCase.getReward()}")
                isPreloading = false
            }
    }

    private fun preloadFeed(
        feedListItemLoader: FeedListItemLoader,
        feedRequestData: FeedRequestData?
    ): Completable {

        // The value this emits is not used; it only holds back the item fetch until the reward
        // request for the same filters has emitted.
        return remoteRetrieveTotalRewardUseCase.getReward(
            false,
            feedRequestData?.revenueTypes,
            feedRequestData?.categories,
            feedRequestData?.cpsCategories
        ).flatMapCompletable {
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
    ): Completable {
        // ignoreElement drops the loaded items so only completion or failure matters; logged
        // errors still propagate and become failures in judgePreloadResult.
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
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .ignoreElement()
            .doOnError { e -> BuzzLog.w(TAG, "Fail to get Feed items:$e") }
    }

    /**
     * Example: with three preloads where two fail and one succeeds, the result completes; if all
     * three fail, it errors with the first failure in list order, which follows allRequestData.
     */
    fun judgePreloadResult(results: List<Completable>): Completable {

        val preloadFeedResults: MutableList<Single<PreloadFeedResult>> = mutableListOf()

        // Each preload becomes a Single that never errors, with PreloadSuccess on completion and
        // PreloadFailure on error, so zip waits for all of them instead of stopping at the first
        // error.
        results.forEach { preloadFeedResults.add(
            it.andThen(
                Single.defer<PreloadFeedResult> { Single.just(PreloadSuccess()) }
            ).onErrorReturn { throwable ->
                return@onErrorReturn PreloadFailure(throwable)
            }
        ) }

        @Suppress("UNCHECKED_CAST")
        return Single.zip(preloadFeedResults) { values -> values.toList() as List<PreloadFeedResult>
        }.doOnSuccess { result ->
            val preLoadFailures = result.filterIsInstance<PreloadFailure>()
            // 전량 실패인 경우만 error
            if (result.size == preLoadFailures.size) {
                // Throwing inside doOnSuccess turns the success into an error signal carrying this
                // throwable.
                throw preLoadFailures[0].throwable
            }
        }.ignoreElement()
    }

    private sealed class PreloadFeedResult

    private class PreloadSuccess : PreloadFeedResult()

    private class PreloadFailure(val throwable: Throwable) : PreloadFeedResult()

    companion object {
        private const val TAG = "PreloaderUseCase"
    }
}
