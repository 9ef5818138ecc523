package com.zenvitec.buzzad.benefit.feed.benefithub.usecase

import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.Single

/**
 * The points the feed unit's ads can still give, as its header shows them: the rewards of the ads
 * the ad server has for the unit that the user has not taken part in.
 */
class RemoteRetrieveTotalRewardUseCase(private val unitId: String) {
    @Volatile
    var cachedReward: Int? = null
        private set

    fun retrieveTotalReward(unitId: String, requestData: FeedRequestData?): Single<Int> =
        NativeAdLoader(unitId).loadAds(NativeAdLoaderParams.Builder().count(TOTAL_REWARD_ADS).build())
            .map { ads -> ads.filterNot { it.isParticipated }.sumOf { it.ad.reward } }

    fun getReward(
        isRefresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
    ): Single<Int> = retrieveTotalReward(unitId, null)

    /** The total reward last kept by cacheReward, or null before any. */
    fun getReward(): Int? = cachedReward

    fun cacheReward(reward: Int) {
        cachedReward = reward
    }

    private companion object {
        const val TOTAL_REWARD_ADS = 50
    }
}
