/*
 * Maps a task-completion response from JSON into MissionTaskCompleteDetail.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionTaskCompleteDetail
import com.google.gson.annotations.SerializedName

data class MissionTaskCompleteDto(
    @SerializedName("task_reward") val message: String?,
    @SerializedName("reward") val reward: Int,
) {
    /**
     * JSON task_reward becomes message and may be null; reward becomes totalReward.
     */
    fun toModel(): MissionTaskCompleteDetail =
        MissionTaskCompleteDetail(
            message = message,
            totalReward = reward,
        )
}
