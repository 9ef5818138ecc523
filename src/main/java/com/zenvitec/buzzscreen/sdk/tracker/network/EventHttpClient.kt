/*
 * Retrofit interface that posts one form-encoded event to the relative path event/ and returns the
 * raw response.
 */
package com.zenvitec.buzzscreen.sdk.tracker.network

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface EventHttpClient {
    /**
     * Each map entry becomes one form field, and the response body is typed Void, so only the
     * status matters.
     */
    @FormUrlEncoded
    @POST("event/")
    fun sendSimpleEvent(
        @FieldMap params: Map<String, String>
    ): Single<Response<Void>>
}
