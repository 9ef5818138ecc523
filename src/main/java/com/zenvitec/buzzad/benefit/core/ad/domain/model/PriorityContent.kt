package com.zenvitec.buzzad.benefit.core.ad.domain.model

import com.google.gson.annotations.SerializedName

/** The ad server's answer for an entry's priority content: the content to show and the cursor of the next request. */
data class PriorityContent(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("cursor") val cursor: String,
)
