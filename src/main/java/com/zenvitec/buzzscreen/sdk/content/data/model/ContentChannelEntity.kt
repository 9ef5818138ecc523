package com.zenvitec.buzzscreen.sdk.content.data.model

import com.google.gson.annotations.SerializedName

/**
 * Entity class for Content Channel Data.
 *
 * @property id Channel Id
 * @property category Category of appearing Channel
 * @property iconUrl URL of a Channel Icon image
 * @property name Name of the Channel
 */
data class ContentChannelEntity(@SerializedName("id") val id: Long,
                                @SerializedName("category") val category: String,
                                @SerializedName("icon_url") val iconUrl: String,
                                @SerializedName("name") val name: String)
