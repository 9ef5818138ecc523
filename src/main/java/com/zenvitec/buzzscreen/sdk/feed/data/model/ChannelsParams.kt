package com.zenvitec.buzzscreen.sdk.feed.data.model

/** The query of a channel lookup: the channel ids joined with commas. */
class ChannelsParams {
    var ids: String? = null
}
