package com.zenvitec.buzzscreen.sdk.content.domain

import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import io.reactivex.Single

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
    fun fetchChannels(ids: String): Single<Collection<ContentChannel>>
}
