/*
 * Implements PrivacyRepository by delegating to PrivacyDataSource and holds no state of its own.
 * Fetched entities pass through PrivacyPolicyMapper to become domain PrivacyPolicy values, while
 * posts are forwarded unchanged.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.repository

import com.zenvitec.buzzscreen.sdk.privacy.data.datasource.PrivacyDataSource
import com.zenvitec.buzzscreen.sdk.privacy.data.mapper.PrivacyPolicyMapper
import com.zenvitec.buzzscreen.sdk.privacy.data.model.FetchPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PostPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.domain.PrivacyRepository
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicy

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.Single

internal class PrivacyRepositoryImpl @Inject constructor(
    private val privacyDataSource: PrivacyDataSource,
    private val privacyPolicyMapper: PrivacyPolicyMapper
) : PrivacyRepository {

    override fun fetchPrivacyPolicy(fetchPrivacyPolicyParams: FetchPrivacyPolicyParams): Single<PrivacyPolicy> {
        // flatMap with Single.just runs the mapper synchronously on the emitted entity. An
        // exception thrown by transform becomes an error of the returned Single, and a data-source
        // error skips the mapper entirely.
        return privacyDataSource.fetchPrivacyPolicy(fetchPrivacyPolicyParams).flatMap { privacyPolicyEntity ->
            Single.just(privacyPolicyMapper.transform(privacyPolicyEntity))
        }
    }

    /**
     * The data source's Completable is returned as is, so its errors and scheduling reach the
     * caller unchanged.
     */
    override fun postPrivacyPolicy(postPrivacyPolicyParams: PostPrivacyPolicyParams): Completable {
        return privacyDataSource.postPrivacyPolicy(postPrivacyPolicyParams)
    }
}
