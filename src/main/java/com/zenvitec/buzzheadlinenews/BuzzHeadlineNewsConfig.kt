package com.zenvitec.buzzheadlinenews

/**
 * Whose headlines are asked for: the app and unit, the device and its advertising id.
 */
data class BuzzHeadlineNewsConfig(
    val appId: String,
    val unitId: String,
    val deviceId: String,
    val adId: String,
)
