/*
 * Models each row the mission pack list can show as one sealed type, so each view holder checks
 * for the single subtype it draws and ignores the rest.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail

sealed class MissionPackMissionItem {
    data class OnGoingMissionTitle(val title: String, val iconUrl: String, val description: String): MissionPackMissionItem()
    /**
     * isLoading controls whether MissionViewHolder shows the row's loading overlay.
     */
    data class Mission(val mission: MissionPackDetail.Mission, val isLoading: Boolean): MissionPackMissionItem()
    object Divider: MissionPackMissionItem()
    data class ToLuckyBox(val title: String, val iconUrl: String, val ctaText: String): MissionPackMissionItem()
    data class CompletedMissionTitle(val title: String): MissionPackMissionItem()
}
