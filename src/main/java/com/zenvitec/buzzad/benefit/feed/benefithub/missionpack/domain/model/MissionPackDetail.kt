/*
 * Holds one mission pack's detail as plain values: its missions, reward amounts, display texts and
 * image URLs, with nested types for each mission and the optional lucky box entry.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.model

import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerWrapper

/**
 * Instances compare by value, and each of the three nullable properties at the end may be null on
 * its own.
 */
data class MissionPackDetail(
    val id: Int,
    val title: String,
    val missionPackProgressPercentage: Int,
    val missions: List<Mission>,
    val availableReward: Int,
    val onGoingMissionsTitleImageUrl: String,
    val onGoingMissionsTitle: String,
    val onGoingMissionsDescription: String,
    val completedMissionsTitle: String,
    val notices: List<String>,
    val isClaimed: Boolean,
    val rewardCtaText: String,
    val toLuckyBox: ToLuckyBox?,
    val bannerPlacementId: String?,
    val bannerSize: BuzzBannerWrapper.BannerSize?,
) {
    /**
     * The class does not check that currentProgress stays within totalProgress or that either
     * matches isCompleted.
     */
    data class Mission(
        val id: Int,
        val title: String,
        val currentProgress: Int,
        val totalProgress: Int,
        val ctaText: String,
        val revenueTypes: List<String>,
        val isCompleted: Boolean,
    )

    data class ToLuckyBox(
        val title: String,
        val ctaText: String,
        val iconUrl: String,
    )
}
