package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

/**
 * How one feed filter asks for its items: the ad query, the content and rewarded-content settings,
 * and the server path. Every field is null when its key is missing.
 */
data class FeedRequestData(
    @SerializedName("request_ad")
    val requestAd: FeedRequestAdConfig? = null,
    @SerializedName("request_content")
    val requestContent: FeedRequestContentConfig? = null,
    @SerializedName("request_rewarded_content")
    val requestRewardedContent: FeedRequestRewardedContentConfig? = null,
    @SerializedName("path")
    val path: String? = null,
)
