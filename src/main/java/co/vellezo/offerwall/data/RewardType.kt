package co.vellezo.offerwall.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A kind of reward an ad pays (points, cash ...). Its JSON form keys the stored reward totals.
 */
data class RewardType(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("unit") val unit: String? = null,
) {
    fun toJsonString(): String = Gson().toJson(this)

    companion object {
        /** Null for a string that is no reward type. */
        fun fromJson(json: String): RewardType? =
            try {
                Gson().fromJson(json, RewardType::class.java)
            } catch (e: Exception) {
                null
            }
    }
}
