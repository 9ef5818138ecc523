package com.zenvitec.weather.model

import com.google.gson.annotations.SerializedName

/** A region as the weather server names it ("city_district"), with its code. */
data class V1Region(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
)

/** The regions that match a search. */
data class V1Regions(
    @SerializedName("regions") val regions: List<V1Region>,
)
