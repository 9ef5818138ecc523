package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/** A feed tab: its name and its filters; null when missing. */
data class FeedTabConfig(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("filters")
    val filters: List<FeedFilterConfig>? = null,
)
