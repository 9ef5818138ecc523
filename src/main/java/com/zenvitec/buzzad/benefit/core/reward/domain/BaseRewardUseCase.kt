package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import io.reactivex.Completable
import io.reactivex.Single

/** Asks the ad server for the base reward of a feed unit, and claims it for the user. */
class BaseRewardUseCase(private val api: BaseRewardServiceApi) {
    fun fetchFeedBaseReward(userId: String, adId: String?, userDeviceId: Long, unitId: String): Single<BaseReward> =
        api.fetch(userId, adId, userDeviceId, unitId)

    fun requestBaseReward(userId: String, adId: String?, userDeviceId: Long, unitId: String, baseReward: BaseReward): Completable =
        api.request(userId, adId, userDeviceId, unitId, baseReward.amount)
}
