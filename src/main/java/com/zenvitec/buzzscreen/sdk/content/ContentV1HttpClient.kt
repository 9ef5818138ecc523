/*
 * Declares the Retrofit GET for content/channels, which sends the requested channel ids as a
 * single ids query string and emits the parsed response once.
 */
package com.zenvitec.buzzscreen.sdk.content

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ContentV1HttpClient {

    @GET("content/channels")
    fun fetchChannels(@Query("ids") ids: String): Single<Response<ContentChannelsResponse>>
}
