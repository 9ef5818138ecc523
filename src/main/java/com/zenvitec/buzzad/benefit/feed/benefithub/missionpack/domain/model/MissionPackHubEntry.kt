/*
 * Holds one mission pack's listing as plain values: ids, title, icon URL, start time as text and
 * redeem flags.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model

data class MissionPackHubEntry(
    val unitId: Long,
    val missionId: Long,
    val title: String,
    val redeemableMissions: Int,
    val iconUrl: String,
    val startTime: String,
    val isRedeemableMissionPack: Boolean,
    val isRedeemed: Boolean,
)
