package com.zenvitec.booster.internal.feature.campaign.domain.model

/** Whether a referral code was accepted for the user, with the server's message. */
data class ReferralAuthorizationResult(val isSuccess: Boolean, val message: String?)

/** Whether a referral code exists and may be used, with the server's message. */
data class ReferralVerificationResult(val isValid: Boolean, val message: String?)
