/*
 * Immutable referral record of one device user, carried inside User.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain.model

data class DeviceUser(
        val id: Int,
        val deviceId: Int,
        val code: String,
        val referrerId: Int,
        val isVerified: Boolean,
)
