/*
 * Implements the referral data source over the injected HTTP client, starting each call on the io
 * scheduler and turning unsuccessful responses into stream errors.
 */
package com.zenvitec.buzzscreen.sdk.userreferral.data.datasource

import com.zenvitec.buzzscreen.sdk.userreferral.data.model.UserEntity
import com.zenvitec.buzzscreen.sdk.userreferral.network.UserReferralHttpClient

import javax.inject.Inject

import io.reactivex.Single
import io.reactivex.Completable

import io.reactivex.schedulers.Schedulers

class UserReferralDataSourceRetrofit @Inject constructor(
    private val userReferralHttpClient: UserReferralHttpClient
) : UserReferralDataSource {

    /**
     * Inside flatMap, a throw from the lambda is delivered to subscribers as onError instead of
     * escaping the thread.
     */
    override fun getUser(deviceId: Int): Single<UserEntity> =
        userReferralHttpClient.getUser(deviceId).subscribeOn(Schedulers.io())
            .flatMap { response ->
                val entity = response.body()
                // A failed call or an empty body ends the stream with the response message
                if (!response.isSuccessful || entity == null) {
                    throw Throwable(response.message())
                }
                // Reached only for a successful response with a non-null body.
                Single.just(entity)
            }

    /**
     * Only the success status is checked and any body is ignored, so a successful empty response
     * still completes.
     */
    override fun postUserReferral(deviceId: Int, referrerCode: String): Completable =
        userReferralHttpClient.postUserReferral(deviceId, referrerCode).subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->
                if (!response.isSuccessful) {
                    // The error carries the response's HTTP status message.
                    throw Throwable(response.message())
                }
                Completable.complete()
            }
}
