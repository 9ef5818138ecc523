package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a participation: where to land, the click to complete and, for a
 * delayed click, the delay in seconds.
 */
data class Participate(
    @SerializedName("landing_url") val landingUrl: String = "",
    @SerializedName("click_key") val clickKey: String = "",
    @SerializedName("complete_delay_time") val completeDelayTime: Long? = null,
)
