package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/** Whether the filter asks for the latest contents first; null when the key is missing. */
data class FeedRequestContentConfig(
    @SerializedName("fetch_latest")
    val fetchLatest: Boolean? = null,
)
