package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import io.reactivex.Single

/**
 *
 * Base Interface class for fetching ContentChannel Data
 *
 */
interface ContentV1DataSource {

    /**
     * Getter function for ChannelsResponse object
     *
     * @param ids Channel ids to fetch
     * @return Wrapped ContentChannelsResponse object
     */
    fun fetchChannels(ids: String): Single<ContentChannelsResponse>
}
