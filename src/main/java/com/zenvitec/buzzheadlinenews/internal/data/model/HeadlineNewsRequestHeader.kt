package com.zenvitec.buzzheadlinenews.internal.data.model

/**
 * The values a headline request sends as headers.
 */
data class HeadlineNewsRequestHeader(
    val deviceId: String,
    val adId: String,
)
