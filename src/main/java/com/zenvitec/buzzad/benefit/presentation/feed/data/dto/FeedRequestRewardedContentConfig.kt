package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/** The rewarded content types, and the call-to-action types, a filter allows; null when missing. */
data class FeedRequestRewardedContentConfig(
    @SerializedName("allowed_rewarded_types")
    val allowedRewardedTypes: List<Int>? = null,
    @SerializedName("cta_types")
    val ctaTypes: List<String>? = null,
)
