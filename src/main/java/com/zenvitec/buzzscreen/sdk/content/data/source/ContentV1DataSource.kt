package com.zenvitec.buzzscreen.sdk.content.data.source

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelsResponse

import oi.a0_2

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
    fun fetchChannels(ids: String): a0_2<ContentChannelsResponse>
}
