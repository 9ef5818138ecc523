package com.zenvitec.buzzad.benefit.core.models

import com.google.gson.annotations.SerializedName

/** One ad as the ad server sends it. */
data class Ad(
    @SerializedName("id") val id: Long,
    @SerializedName("unit_id") val unitId: String,
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String,
    @SerializedName("call_to_action") val callToAction: String,
    @SerializedName("reward") val reward: Int,
    @SerializedName("click_url") val clickUrl: String,
    @SerializedName("revenue_type") val revenueType: String? = null,
    @SerializedName("product") val product: Product? = null,
) {
    /** A CPS ad sells a product; its sheet shows the price instead of the title and description. */
    val isCps: Boolean get() = revenueType.equals("cps", ignoreCase = true)
}
