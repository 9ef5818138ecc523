/*
 * Data-layer contract for posting one reward, signalling only completion or failure.
 */
package com.zenvitec.buzzscreen.sdk.reward.data.datasource

import com.zenvitec.buzzscreen.sdk.reward.data.model.PostRewardParams
import io.reactivex.Completable

interface RewardDataSource {
    fun postReward(postRewardParams: PostRewardParams): Completable
}
