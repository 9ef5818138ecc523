/*
 * Contract for fetching a user entity and posting a referrer code, both keyed by an integer device
 * id.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.data.datasource

import com.zenvitec.buzzscreen.sdk.userreferral.data.model.UserEntity

import io.reactivex.Single
import io.reactivex.Completable

interface UserReferralDataSource {
    fun getUser(deviceId: Int): Single<UserEntity>
    fun postUserReferral(deviceId: Int, referrerCode: String): Completable
}
