/*
 * Converts a Gson-deserialized mission pack response into the domain MissionPackDetail model. The
 * nested DTOs mirror the JSON objects mission_info, mission_task, lucky_box and banner, and
 * toModel flattens them into one model. Along the way it turns CLAIMED statuses into booleans,
 * computes claimed-mission progress, and maps the banner's size string to a BuzzBannerWrapper
 * size.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model.MissionPackDetail
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper
import com.google.gson.annotations.SerializedName

data class MissionPackDetailDto(
    @SerializedName("mission_id") val id: Int,
    @SerializedName("mission_info") val missionInfo: MissionInfoDto,
    @SerializedName("mission_task") val missionTasks: MissionTaskDto,
    @SerializedName("notice") val notice: List<String>,
    @SerializedName("lucky_box") val luckyBox: LuckyBoxDto?,
    @SerializedName("banner") val banner: BannerDto?,
) {
    /**
     * Progress uses integer division, so it truncates: 2 of 3 claimed gives 200 / 3 = 66. An empty
     * tasks list makes the division throw ArithmeticException.
     */
    fun toModel(): MissionPackDetail {
        // Each mission keeps its task order, and its last argument is true only when its status is
        // CLAIMED.
        val missions = missionTasks.missions.map {
            MissionPackDetail.Mission(
                it.id,
                it.title,
                it.currentLevel,
                it.targetLevel,
                it.ctaText,
                it.revenueTypes,
                it.status == MissionPackStatusDto.CLAIMED,
            )
        }
        // Percentage of claimed missions
        val progress = missionTasks.missions.count { it.status == MissionPackStatusDto.CLAIMED } * 100 /
            missionTasks.missions.size
        // ToLuckyBox is null whenever the response has no lucky_box object.
        val toLuckyBox = luckyBox?.let { MissionPackDetail.ToLuckyBox(it.title, it.ctaText, it.iconUrl) }
        // Only the exact strings "50", "100" and "dynamic" map to a size. A missing banner or any
        // other string gives null, while placementId is still passed through when the banner
        // exists.
        val bannerSize = when (banner?.size) {
            "50" -> BuzzBannerWrapper.BannerSize.W320XH50
            "100" -> BuzzBannerWrapper.BannerSize.W320XH100
            "dynamic" -> BuzzBannerWrapper.BannerSize.DYNAMIC
            else -> null
        }
        // The arguments are positional, so their order must match the MissionPackDetail
        // constructor. The pack counts as claimed only when mission_info.status is CLAIMED.
        return MissionPackDetail(
            id,
            missionInfo.promotionTitle,
            progress,
            missions,
            missionInfo.reward,
            missionTasks.onGoingMissionsTitleImageUrl,
            missionTasks.onGoingMissionsTitle,
            missionTasks.onGoingMissionsDescription,
            missionTasks.completedMissionsTitle,
            notice,
            missionInfo.status == MissionPackStatusDto.CLAIMED,
            missionInfo.rewardCtaText,
            toLuckyBox,
            banner?.placementId,
            bannerSize,
        )
    }

    data class MissionInfoDto(
        @SerializedName("promotion_title") val promotionTitle: String,
        @SerializedName("reward") val reward: Int,
        @SerializedName("reward_cta_text") val rewardCtaText: String,
        @SerializedName("status") val status: MissionPackStatusDto,
    )

    /**
     * Property names differ from their JSON keys; for example, progress_text fills
     * onGoingMissionsTitle.
     */
    data class MissionTaskDto(
        @SerializedName("progress_text") val onGoingMissionsTitle: String,
        @SerializedName("progress_icon") val onGoingMissionsTitleImageUrl: String,
        @SerializedName("complete_text") val completedMissionsTitle: String,
        @SerializedName("description") val onGoingMissionsDescription: String,
        @SerializedName("tasks") val missions: List<MissionDto>,
    )

    data class LuckyBoxDto(
        @SerializedName("title") val title: String,
        @SerializedName("cta_text") val ctaText: String,
        @SerializedName("icon") val iconUrl: String,
    )

    data class BannerDto(
        @SerializedName("size") val size: String,
        @SerializedName("pid") val placementId: String,
    )

    /**
     * toModel reads status twice: once per mission for its claimed flag, and once more to count
     * claimed missions for progress.
     */
    data class MissionDto(
        @SerializedName("mission_task_id") val id: Int,
        @SerializedName("title") val title: String,
        @SerializedName("current_level") val currentLevel: Int,
        @SerializedName("target_level") val targetLevel: Int,
        @SerializedName("revenue_types") val revenueTypes: List<String>,
        @SerializedName("status") val status: MissionPackStatusDto,
        @SerializedName("cta_text") val ctaText: String,
    )
}
