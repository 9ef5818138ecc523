package com.zenvitec.buzzad.benefit.core.reward.domain

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.Retrofit
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Asks the ad server for the base reward of a feed unit, and claims it for the user. */
class BaseRewardUseCase(retrofit: Retrofit) {
    private interface BaseRewardApi {
        @GET("base_rewards")
        fun fetch(
            @Query("user_id") userId: String,
            @Query("ad_id") adId: String?,
            @Query("device_id") userDeviceId: Long,
            @Query("unit_id") unitId: String,
        ): Single<BaseReward>

        @FormUrlEncoded
        @POST("base_rewards")
        fun request(
            @Field("user_id") userId: String,
            @Field("ad_id") adId: String?,
            @Field("device_id") userDeviceId: Long,
            @Field("unit_id") unitId: String,
            @Field("amount") amount: Int,
        ): Completable
    }

    private val api = retrofit.create(BaseRewardApi::class.java)

    fun fetchFeedBaseReward(userId: String, adId: String?, userDeviceId: Long, unitId: String): Single<BaseReward> =
        api.fetch(userId, adId, userDeviceId, unitId)

    fun requestBaseReward(userId: String, adId: String?, userDeviceId: Long, unitId: String, baseReward: BaseReward): Completable =
        api.request(userId, adId, userDeviceId, unitId, baseReward.amount)
}
