/*
 * Copies the id, name, category and icon URL of each server channel into a domain ContentChannel,
 * field for field.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.model.mapper

import com.zenvitec.buzzscreen.sdk.content.domain.model.ContentChannel
import com.zenvitec.buzzscreen.sdk.feed.data.model.ContentChannelResponse
import javax.inject.Inject

/** Turns the server's channels into the domain's, keeping their order. */
class ContentChannelResponseDataMapper @Inject constructor() {
    fun transform(channel: ContentChannelResponse): ContentChannel =
        ContentChannel(id = channel.id, name = channel.name, category = channel.category, iconUrl = channel.iconUrl)

    /**
     * An empty list gives an empty list, and duplicates are mapped twice rather than merged.
     */
    fun transform(channels: List<ContentChannelResponse>): List<ContentChannel> = channels.map { transform(it) }
}
