package com.zenvitec.buzzscreen.sdk.userreferral.data.model

import com.google.gson.annotations.SerializedName
import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.DeviceUser
import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.RewardConfig
import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.User

/** The content server's user record: the device's referral entry and the app's referral reward. */
data class UserEntity(
    @SerializedName("device_user") val deviceUser: DeviceUser,
    @SerializedName("reward_config") val rewardConfig: RewardConfig,
) {
    fun transform(): User = User(deviceUser, rewardConfig)
}
