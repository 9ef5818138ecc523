/*
 * Data source contract behind both referral use cases, exposing results as Rx streams.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.domain

import com.zenvitec.buzzscreen.sdk.userreferral.domain.model.User
import io.reactivex.Single
import io.reactivex.Completable

interface UserReferralRepository {
    fun getUser(deviceId: Int): Single<User>
    fun postUserReferral(deviceId: Int, referrerCode: String): Completable
}
