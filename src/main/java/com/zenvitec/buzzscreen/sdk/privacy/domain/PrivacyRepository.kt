/*
 * Domain-side contract for reading and submitting the privacy policy. PrivacyRepositoryImpl
 * implements it, and the fetch and post use cases consume it.
 */
package com.zenvitec.buzzscreen.sdk.privacy.domain

import com.zenvitec.buzzscreen.sdk.privacy.data.model.FetchPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PostPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicy

import io.reactivex.Completable
import io.reactivex.Single

internal interface PrivacyRepository {
    fun fetchPrivacyPolicy(fetchPrivacyPolicyParams: FetchPrivacyPolicyParams): Single<PrivacyPolicy>

    /**
     * The Completable signals only success or failure, and no response body is passed back to the
     * caller.
     */
    fun postPrivacyPolicy(postPrivacyPolicyParams: PostPrivacyPolicyParams): Completable
}
