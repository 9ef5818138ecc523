package com.zenvitec.buzzheadlinenews.internal.data.model

/**
 * One headline as the news server sends it.
 */
data class HeadlineNewsResponse(
    val title: String?,
    val url: String?,
)
