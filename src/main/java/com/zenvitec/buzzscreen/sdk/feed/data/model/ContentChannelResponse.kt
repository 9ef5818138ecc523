package com.zenvitec.buzzscreen.sdk.feed.data.model

import com.google.gson.annotations.SerializedName

/** A feed channel as the content server sends it and the feed stores it (followed and blocked channels). */
data class ContentChannelResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("category") val category: String,
)
