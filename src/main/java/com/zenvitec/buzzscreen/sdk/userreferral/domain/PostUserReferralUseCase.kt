package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import javax.inject.Inject
import oi.b_2

class PostUserReferralUseCase @Inject constructor(private val userReferralRepository: UserReferralRepository) {
    fun execute(deviceId: Int, referrerCode: String): b_2 {
        // Checked before the repository call, so no referral is sent while the families-policy
        // restriction applies.
        if (BuzzScreen.getInstance().isRestrictedByFamiliesPolicy()) {
            return b_2.k(Throwable("[GOOGLE_AGE_POLICY] Can't post user referral because families policy mode is enabled and the user is a child."))
        }
        return userReferralRepository.postUserReferral(deviceId, referrerCode)
            .o(qi.b_2.c())
    }
}
