package com.zenvitec.buzzscreen.sdk.content.domain

import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import oi.a0_2

/**
 *
 * Base Repository class for implementation of functions for getting information about Channel List
 *
 */
interface ContentV1Repository {

    /**
     * function for fetching channel list from server
     *
     * @param ids Channel ids to fetch
     * @return Wrapped list of ContentChannel
     */
    fun fetchChannels(ids: String): a0_2<Collection<ContentChannel>>
}
