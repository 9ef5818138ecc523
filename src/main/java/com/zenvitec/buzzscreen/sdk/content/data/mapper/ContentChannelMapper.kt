/*
 * Converts data-layer channel entities into domain ContentChannel objects field by field and turns
 * the id into its string form.
 */
package com.zenvitec.buzzscreen.sdk.content.data.mapper

import com.zenvitec.buzzscreen.sdk.content.data.model.ContentChannelEntity
import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel

import javax.inject.Inject

internal class ContentChannelMapper @Inject constructor() {

    fun transform(contentChannel: ContentChannelEntity): ContentChannel {
        return ContentChannel(
            id = contentChannel.id.toString(),
            name = contentChannel.name,
            category = contentChannel.category,
            iconUrl = contentChannel.iconUrl,
        )
    }

    /**
     * Maps each element in iteration order; an empty input yields an empty List, which is returned
     * typed as Collection.
     */
    fun transform(channels: Collection<ContentChannelEntity>): Collection<ContentChannel> {
        return channels.map { transform(it) }
    }
}
