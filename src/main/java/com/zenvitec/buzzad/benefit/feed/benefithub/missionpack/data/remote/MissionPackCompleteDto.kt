/*
 * Holds a mission pack completion response, with the JSON field "reward" read into message.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.google.gson.annotations.SerializedName

data class MissionPackCompleteDto(
    @SerializedName("reward")
    val message: String,
)
