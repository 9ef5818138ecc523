/*
 * Sends privacy-policy requests over HTTP. Each call builds request options from its params
 * object, passes them to the HTTP client and subscribes on the IO scheduler. The fetch also
 * unwraps the raw response and returns only its inner entity.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.privacy.data.model.FetchPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PostPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PrivacyPolicyEntity
import com.zenvitec.buzzscreen.sdk.privacy.data.network.PrivacyHttpClient
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

internal class PrivacyDataSourceRetrofit @Inject constructor(
    private val privacyHttpClient: PrivacyHttpClient,
    private val paramsBuilder: ParamsBuilder
) : PrivacyDataSource {

    override fun fetchPrivacyPolicy(fetchPrivacyPolicyParams: FetchPrivacyPolicyParams): Single<PrivacyPolicyEntity> {
        val options = paramsBuilder.build(fetchPrivacyPolicyParams)
        return privacyHttpClient.fetchPrivacyPolicy(options)
                .subscribeOn(Schedulers.io())
                .flatMap { responseRaw ->
                    val body = responseRaw.body()
                    // An exception thrown inside flatMap reaches subscribers as onError. For
                    // example, a 404 reply fails the Single with its status message, and a
                    // successful reply with an empty body also fails.
                    if (!responseRaw.isSuccessful || body == null) {
                        throw Exception(responseRaw.message())
                    }
                    Single.just(body.privacyPolicyEntity)
                }
    }

    override fun postPrivacyPolicy(postPrivacyPolicyParams: PostPrivacyPolicyParams): Completable {
        val options = paramsBuilder.build(postPrivacyPolicyParams)
        return privacyHttpClient.postPrivacyPolicy(options)
                .subscribeOn(Schedulers.io())
    }
}
