/*
 * Wraps referral verification as an invocable use case in the referral scope; the code, URL and
 * user ID go unchanged to the injected service, whose Single is returned directly.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import javax.inject.Inject
import io.reactivex.Single

@ReferralScope
class VerifyReferral @Inject constructor(
    private val referralService: ReferralService
) {
    operator fun invoke(code: String, url: String, userId: String): Single<ReferralVerificationResult> {
        return referralService.verify(code, url, userId)
    }
}
