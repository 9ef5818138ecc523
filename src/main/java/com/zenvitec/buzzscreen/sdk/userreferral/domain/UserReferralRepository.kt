package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.User
import oi.a0_2
import oi.b_2

/**
 * Both use cases call this only after the families-policy check passes.
 */
interface UserReferralRepository {
    fun getUser(deviceId: Int): a0_2<User>
    fun postUserReferral(deviceId: Int, referrerCode: String): b_2
}
