/*
 * Holds the Gson-mapped query filters for feed ad requests: revenue types, categories and CPS
 * categories. Each is optional and defaults to null.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.dto

import com.google.gson.annotations.SerializedName

data class FeedAdQueryParamsConfig(
    @SerializedName("revenue_types")
    val revenueTypes: List<String>? = null,
    @SerializedName("category")
    val categories: List<String>? = null,
    @SerializedName("cps_category")
    val cpsCategories: List<String>? = null,
)
