package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.ContentV1HttpClient
import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import javax.inject.Inject

import oi.a0_2

import oj.a_2

/**
 *
 * Implementation of ContentV1DataSource
 *
 * @property httpClient Client performing the channel requests
 */
class ContentV1DataSourceRetrofit @Inject constructor(
    private val httpClient: ContentV1HttpClient
) : ContentV1DataSource {

    /**
     * Getter function for ChannelsResponse object
     *
     * @param ids Channel ids to fetch
     * @return Wrapped ContentChannelsResponse object
     */
    override fun fetchChannels(ids: String): a0_2<ContentChannelsResponse> {
        // Every response, successful or not, goes through ResponseBodyExtractor. An error status
        // or missing body raises an exception there instead of reaching callers as a null
        // response.
        return httpClient.fetchChannels(ids)
            .x(a_2.b())
            .m { ResponseBodyExtractor(it) }
    }
}
