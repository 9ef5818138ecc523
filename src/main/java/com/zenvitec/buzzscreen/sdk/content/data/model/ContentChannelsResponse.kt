package com.zenvitec.buzzscreen.sdk.content.data.model

import com.google.gson.annotations.SerializedName

/**
 * Entity Class for response information of getting Channel list from server
 *
 * @property status Status Message
 * @property channelsMap Channels of the response, keyed by string
 */
data class ContentChannelsResponse (@SerializedName("status") val status: String,
                                    @SerializedName("channels") val channelsMap: Map<String, ContentChannelEntity>)
