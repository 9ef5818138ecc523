/*
 * Holds a completed mission task's optional message and its total reward.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model

data class MissionTaskCompleteDetail(
    val message: String?,
    val totalReward: Int,
)
