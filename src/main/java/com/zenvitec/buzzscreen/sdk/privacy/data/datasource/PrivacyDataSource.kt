/*
 * Exposes the two privacy-policy network calls as RxJava types, so callers do not depend on the
 * transport behind them.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.datasource

import com.zenvitec.buzzscreen.sdk.privacy.data.model.FetchPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PostPrivacyPolicyParams
import com.zenvitec.buzzscreen.sdk.privacy.data.model.PrivacyPolicyEntity
import io.reactivex.Completable
import io.reactivex.Single

internal interface PrivacyDataSource {
    /**
     * Emits exactly one entity, or an error.
     */
    fun fetchPrivacyPolicy(fetchPrivacyPolicyParams: FetchPrivacyPolicyParams): Single<PrivacyPolicyEntity>
    /**
     * Signals only completion or an error, with no value.
     */
    fun postPrivacyPolicy(postPrivacyPolicyParams: PostPrivacyPolicyParams): Completable
}
