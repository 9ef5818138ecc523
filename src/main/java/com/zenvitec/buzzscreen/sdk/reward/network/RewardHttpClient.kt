/*
 * Posts a reward request to the server as a url-encoded form and emits the HTTP response without a
 * body.
 */
package com.zenvitec.buzzscreen.sdk.reward.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RewardHttpClient {
    /**
     * Each map entry becomes one form field, so the caller must flatten the params into strings
     * first.
     */
    @FormUrlEncoded
    @POST("reward")
    fun postReward(@FieldMap params: Map<String, String>): Single<Response<Void>>
}
