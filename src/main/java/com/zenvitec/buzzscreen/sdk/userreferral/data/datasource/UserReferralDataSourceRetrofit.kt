package com.zenvitec.buzzscreen.sdk.userreferral.data.datasource

import com.zenvitec.buzzscreen.sdk.userreferral.data.model.UserEntity
import com.zenvitec.buzzscreen.sdk.userreferral.network.UserReferralHttpClient

import javax.inject.Inject

import oi.a0_2
import oi.b_2

import oj.a_2

class UserReferralDataSourceRetrofit @Inject constructor(
    private val userReferralHttpClient: UserReferralHttpClient
) : UserReferralDataSource {

    override fun getUser(deviceId: Int): a0_2<UserEntity> =
        userReferralHttpClient.getUser(deviceId).x(a_2.b())
            .m { response ->
                val entity = response.body()
                // A failed call or an empty body ends the stream with the response message
                if (!response.isSuccessful || entity == null) {
                    // message() is the HTTP reason phrase, so the status code is lost and the text
                    // may be empty.
                    throw Throwable(response.message())
                }
                a0_2.p(entity)
            }

    override fun postUserReferral(deviceId: Int, referrerCode: String): b_2 =
        userReferralHttpClient.postUserReferral(deviceId, referrerCode).x(a_2.b())
            .n { response ->
                if (!response.isSuccessful) {
                    throw Throwable(response.message())
                }
                b_2.f()
            }
}
