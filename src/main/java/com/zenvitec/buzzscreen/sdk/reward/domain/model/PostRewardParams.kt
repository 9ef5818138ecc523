package com.zenvitec.buzzscreen.sdk.reward.domain.model

import com.zenvitec.buzzcore.utils.params.annotation.Key

/** A reward request for a campaign, signed over its fields. */
data class PostRewardParams(
    @field:Key("app_id") val appId: String,
    @field:Key("unit_id") val unitId: String,
    @field:Key("device_id") val userDeviceId: Long,
    @field:Key("ifa") val adid: String,
    @field:Key("user_id") val userId: String,
    @field:Key("custom_user_id") val customUserId: String,
    @field:Key("type") val type: String,
    @field:Key("campaign_id") val campaignId: String,
    @field:Key("campaign_type") val campaignType: String,
    @field:Key("campaign_name") val campaignName: String,
    @field:Key("owner_id") val ownerId: String,
    @field:Key("is_media") val isMedia: String,
    @field:Key("slot") val slotTime: Long,
    @field:Key("landing_points") val landingPoints: Int,
    @field:Key("revenue") val revenue: String,
    @field:Key("check") val sign: String,
)
