/*
 * Holds one mission-pack hub entry as Gson reads it from the feed JSON, and turns it into the
 * domain MissionPackHubEntry through toModel, which processes the title and folds the status enum
 * into two flags.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackHubEntry
import com.zenvitec.buzzresource.ZeroWidthJoiner
import com.google.gson.annotations.SerializedName

data class MissionPackFromFeedDto(
    @SerializedName("mission_id") val missionId: Long,
    @SerializedName("unit_id") val unitId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("claimable_tasks") val redeemableMissions: Int,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("status") val status: MissionPackStatusDto,
) {
    /**
     * CLAIMABLE sets isRedeemableMissionPack true and isRedeemed false, and CLAIMED does the
     * reverse; any other status, such as NOT_STARTED, leaves both false.
     */
    fun toModel(): MissionPackHubEntry =
        MissionPackHubEntry(
            unitId = unitId,
            missionId = missionId,
            title = with(ZeroWidthJoiner) { title.insertZeroWidthJoiner() },
            redeemableMissions = redeemableMissions,
            iconUrl = iconUrl,
            startTime = startTime,
            isRedeemableMissionPack = status == MissionPackStatusDto.CLAIMABLE,
            isRedeemed = status == MissionPackStatusDto.CLAIMED,
        )
}
