/*
 * Declares the Retrofit calls for a feed unit's base reward: the GET sends the user and unit as
 * query fields to read the amount, and the form POST sends the same fields plus the amount to
 * claim it.
 */
package com.zenvitec.buzzad.benefit.core.network

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The ad server's base reward paths: a feed unit's base reward, and its claim for the user. */
interface BaseRewardServiceApi {
    @GET("base_rewards")
    fun fetch(
        @Query("user_id") userId: String,
        @Query("ad_id") adId: String?,
        @Query("device_id") userDeviceId: Long,
        @Query("unit_id") unitId: String,
    ): Single<BaseReward>

    /**
     * FormUrlEncoded is needed for the Field parameters below.
     */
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
