/*
 * Pairs a device's referral record with its reward settings.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain.model

data class User(
        val deviceUser: DeviceUser,
        val rewardConfig: RewardConfig,
)
