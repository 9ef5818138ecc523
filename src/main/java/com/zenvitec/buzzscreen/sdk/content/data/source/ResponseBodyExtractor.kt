package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import oi.a0_2
import oi.e0_2

import retrofit2.Response

/**
 * Extracts ContentChannelsResponse from retrofit2.Response, failing on an unsuccessful or empty response
 */
internal object ResponseBodyExtractor : Function1<Response<*>, e0_2<ContentChannelsResponse>> {
    override fun invoke(responseRaw: Response<*>): e0_2<ContentChannelsResponse> {
        // A non-null body of another type throws ClassCastException here, before the success check
        // runs.
        val response = responseRaw.body() as ContentChannelsResponse?
        if (!responseRaw.isSuccessful || response == null) {
            throw Exception(responseRaw.message())
        }
        return a0_2.p(response)
    }
}
