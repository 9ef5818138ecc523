/*
 * Gson model of one event in a response: its type, an optional reward, tracking URLs and string
 * extras, with JSON keys mapped by SerializedName.
 */
package com.zenvitec.buzzscreen.sdk.data.model

import com.google.gson.annotations.SerializedName

data class Event(
        @SerializedName("event_type")
        val eventType: Type,
        @SerializedName("reward")
        val reward: Reward?,
        @SerializedName("tracking_urls")
        val trackingUrls: List<String>,
        @SerializedName("extra")
        val extra: Map<String, String>) {

    /**
     * Each constant is read from the lowercase name on its annotation, so LANDING comes from
     * "landed", not from its own name.
     */
    enum class Type {
        @SerializedName("landed")
        LANDING,

        @SerializedName("action")
        ACTION,

        @SerializedName("walked")
        WALKED,

        @SerializedName("won")
        WON,

        @SerializedName("opened")
        OPENED,

        @SerializedName("participated")
        PARTICIPATED
    }
}
