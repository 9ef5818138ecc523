/*
 * Unwraps a Retrofit response into a single-value source of its channel body, throwing when the
 * call failed or has no body, which fails the calling flatMap chain.
 */
package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import io.reactivex.Single
import io.reactivex.SingleSource

import retrofit2.Response

/**
 * Extracts ContentChannelsResponse from retrofit2.Response, failing on an unsuccessful or empty response
 */
internal object ResponseBodyExtractor : Function1<Response<*>, SingleSource<ContentChannelsResponse>> {
    override fun invoke(responseRaw: Response<*>): SingleSource<ContentChannelsResponse> {
        val response = responseRaw.body() as ContentChannelsResponse?
        if (!responseRaw.isSuccessful || response == null) {
            // Retrofit's body is null for non-2xx responses, so both cases fail here with the HTTP
            // status message.
            throw Exception(responseRaw.message())
        }
        return Single.just(response)
    }
}
