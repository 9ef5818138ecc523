/*
 * Holds the Gson-mapped ad request settings, wrapping optional query parameters read from the
 * query_params key.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

data class FeedRequestAdConfig(
    @SerializedName("query_params")
    val queryParams: FeedAdQueryParamsConfig? = null,
)
