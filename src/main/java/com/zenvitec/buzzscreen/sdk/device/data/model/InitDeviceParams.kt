package com.zenvitec.buzzscreen.sdk.device.data.model

import com.zenvitec.buzzcore.utils.params.annotation.Key
import com.zenvitec.buzzscreen.sdk.AdvertisingIdManager
import com.zenvitec.buzzscreen.sdk.BuzzScreen

/** The device registration's form fields, filled from the running BuzzScreen. */
data class InitDeviceParams(
    @field:Key("app_id") val appId: String = BuzzScreen.getInstance().appKey,
    @field:Key("unit_id") val unitId: String = BuzzScreen.getInstance().unitId,
    @field:Key("user_id") val userId: String? = BuzzScreen.getInstance().userProfile.userId,
    @field:Key("ifa") val ifa: String = AdvertisingIdManager(BuzzScreen.getInstance().context).getAdid(),
    @field:Key("package_name") val packageName: String = BuzzScreen.getInstance().context.packageName,
    @field:Key("device_name") val deviceName: String = android.os.Build.MODEL,
)
