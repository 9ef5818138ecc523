/*
 * Immutable per-app referral reward settings, carried inside User.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain.model

data class RewardConfig(
        val appId: String,
        val enabled: Boolean,
        val amount: Int,
        val ended: Boolean,
)
