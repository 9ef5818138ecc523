package com.zenvitec.lib.session.domain.model

import android.text.TextUtils

/**
 * What a session is opened with: the device's ad id, the app, the device and the user.
 */
data class SessionRequest(
    val adId: String?,
    val appId: String?,
    val deviceName: String?,
    val locale: String?,
    val resolution: String?,
    val userId: String?,
)

fun SessionRequest.isValid(): Boolean {
    return !TextUtils.isEmpty(adId) &&
            !TextUtils.isEmpty(appId) &&
            !TextUtils.isEmpty(deviceName) &&
            !TextUtils.isEmpty(locale) &&
            !TextUtils.isEmpty(resolution) &&
            !TextUtils.isEmpty(userId)
}
