/*
 * Declares the referral calls: authorization and verification take the same code, URL and user ID
 * and emit one result each.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import io.reactivex.Single

interface ReferralService {
    /**
     * Authorizes the referral for the given code.
     */
    fun authorize(code: String, url: String, userId: String): Single<ReferralAuthorizationResult>
    /**
     * Counterpart of authorize that emits a verification result instead.
     */
    fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult>
}
