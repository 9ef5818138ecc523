package com.zenvitec.buzzscreen.sdk.content.data.repository

import com.zenvitec.buzzscreen.sdk.content.data.mapper.ContentChannelMapper
import com.zenvitec.buzzscreen.sdk.content.data.source.ContentV1DataSource
import com.zenvitec.buzzscreen.sdk.content.domain.ContentV1Repository
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import javax.inject.Inject

import io.reactivex.Single

/**
 * Repository class for implementation of functions for getting information about Channel List
 *
 * @property dataSource Source of the channel responses
 * @property contentChannelMapper Maps channel entities to domain channels
 *
 */
internal class ContentV1RepositoryImpl @Inject constructor(
    private val dataSource: ContentV1DataSource,
    private val contentChannelMapper: ContentChannelMapper
) : ContentV1Repository {

    /**
     * function for fetching channel list from server
     *
     * @param ids Channel ids to fetch
     * @return Wrapped list of ContentChannel
     */
    override fun fetchChannels(ids: String): Single<Collection<ContentChannel>> {
        // Only the values of channelsMap reach the mapper. The string keys are dropped, so each
        // channel is identified only by its own id field, and the result follows the map's
        // iteration order.
        return dataSource.fetchChannels(ids)
            .flatMap { response -> Single.just(contentChannelMapper.transform(response.channelsMap.values)) }
    }
}
