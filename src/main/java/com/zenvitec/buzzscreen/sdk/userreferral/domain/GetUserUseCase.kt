package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.User
import javax.inject.Inject
import oi.a0_2
import qi.b_2

class GetUserUseCase @Inject constructor(private val userReferralRepository: UserReferralRepository) {
    fun execute(deviceId: Int): a0_2<User> {
        if (BuzzScreen.getInstance().isRestrictedByFamiliesPolicy()) {
            // The families-policy check runs before the repository call, so no user request is
            // made while the restriction applies.
            return a0_2.j(Throwable("[GOOGLE_AGE_POLICY] Can't fetch user because families policy mode is enabled and the user is a child."))
        }
        return userReferralRepository.getUser(deviceId)
            .r(b_2.c())
    }
}
