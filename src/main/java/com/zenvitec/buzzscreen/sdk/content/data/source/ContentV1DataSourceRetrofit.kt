package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.ContentV1HttpClient
import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import javax.inject.Inject

import io.reactivex.Single

import io.reactivex.schedulers.Schedulers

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
    override fun fetchChannels(ids: String): Single<ContentChannelsResponse> {
        // Every response, successful or not, goes through ResponseBodyExtractor. An error status
        // or missing body raises an exception there instead of reaching callers as a null
        // response.
        return httpClient.fetchChannels(ids)
            .subscribeOn(Schedulers.io())
            .flatMap { ResponseBodyExtractor(it) }
    }
}
