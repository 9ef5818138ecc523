package com.zenvitec.buzzscreen.sdk.userreferral.data.datasource

import com.zenvitec.buzzscreen.sdk.userreferral.data.model.UserEntity

import oi.a0_2
import oi.b_2

interface UserReferralDataSource {
    fun getUser(deviceId: Int): a0_2<UserEntity>
    /**
     * referrerCode is passed as given; no format check happens here.
     */
    fun postUserReferral(deviceId: Int, referrerCode: String): b_2
}
