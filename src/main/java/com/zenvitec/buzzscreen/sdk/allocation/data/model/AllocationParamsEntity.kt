package com.zenvitec.buzzscreen.sdk.allocation.data.model

import com.zenvitec.buzzcore.utils.params.annotation.Key

/** The allocation request's form fields. */
data class AllocationParamsEntity(
    @field:Key("app_version_code") val appVersionCode: String,
    @field:Key("app_version_name") val appVersionName: String?,
    @field:Key("carrier") val carrier: String?,
    @field:Key("categories") val categories: String?,
    @field:Key("device_id") val deviceId: String,
    @field:Key("device_name") val deviceName: String?,
    @field:Key("device_os") val deviceOs: String,
    @field:Key("filter_channel_ids") val filterChannelIds: String?,
    @field:Key("ifa") val ifa: String?,
    @field:Key("network_type") val networkType: String?,
    @field:Key("package_name") val packageName: String?,
    @field:Key("region") val region: String?,
    @field:Key("client_id") val clientId: String,
    @field:Key("unit_id") val unitId: String,
    @field:Key("unit_device_token") val unitDeviceToken: String?,
    @field:Key("version") val version: String,
    @field:Key("gender") val gender: String?,
    @field:Key("year_of_birth") val yearOfBirth: String,
    @field:Key("default_browser") val defaultBrowser: String?,
    @field:Key("installed_browsers") val installedBrowsers: String?,
    @field:Key("is_ifa_limit_ad_tracking_enabled") val isIfaLimitAdTrackingEnabled: String,
    @field:Key("mcc") val mcc: String?,
    @field:Key("mnc") val mnc: String?,
    @field:Key("timezone") val timezone: String?,
    @field:Key("settings_page_display_ratio") val settingsPageDisplayRatio: String?,
)
