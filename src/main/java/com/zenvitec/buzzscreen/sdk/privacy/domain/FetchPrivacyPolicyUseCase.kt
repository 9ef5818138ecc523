/*
 * Builds fetch parameters from the country and unit id, asks the repository for the policy, and
 * delivers the result on the Android main thread.
 */
package com.zenvitec.buzzscreen.sdk.privacy.domain

import com.zenvitec.buzzscreen.sdk.privacy.data.model.FetchPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicy

import javax.inject.Inject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single

internal class FetchPrivacyPolicyUseCase @Inject constructor(
    private val privacyRepository: PrivacyRepository
) {
    /**
     * Only observeOn is applied, so the repository chain decides which thread runs the fetch; just
     * the emission or error is moved to the main thread.
     */
    fun execute(country: String, unitId: String): Single<PrivacyPolicy> = privacyRepository
        .fetchPrivacyPolicy(FetchPrivacyPolicyParams().also {
            it.unitId = unitId
            it.country = country
        })
        .observeOn(AndroidSchedulers.mainThread())
}
