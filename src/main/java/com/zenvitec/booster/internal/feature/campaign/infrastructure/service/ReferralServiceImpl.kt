/*
 * Wraps the referral endpoints of BuzzBoosterApi. Both authorize and verify put the referral code
 * into a request DTO, send it to the caller-given URL, and map the response DTO to a domain
 * result. The two methods follow the same path and differ only in the endpoint and the types
 * involved.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.di.ReferralScope
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult
import com.zenvitec.booster.internal.feature.campaign.domain.service.ReferralService
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralAuthorizationRequestDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.ReferralVerificationRequestDto
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import javax.inject.Inject
import io.reactivex.Single

/**
 * Dagger keeps one instance for each ReferralScope component, so calls within that scope share
 * this service.
 */
@ReferralScope
internal class ReferralServiceImpl @Inject constructor(
    private val buzzBoosterApi: BuzzBoosterApi,
) : ReferralService {
    /**
     * Only the code and the url reach the API. If toModel throws inside map, RxJava turns the
     * exception into an error on the returned Single.
     */
    override fun authorize(
        code: String,
        url: String,
        userId: String
    ): Single<ReferralAuthorizationResult> =
        buzzBoosterApi.authorizeReferral(
            referralAuthorizationRequestDto = ReferralAuthorizationRequestDto(
                code = code,
            ),
            url = url,
        ).map { it.toModel() }

    /**
     * Mirrors authorize step for step, but calls verifyReferral and maps the response to a
     * ReferralVerificationResult.
     */
    override fun verify(code: String, url: String, userId: String): Single<ReferralVerificationResult> =
        buzzBoosterApi.verifyReferral(
            referralVerificationRequestDto = ReferralVerificationRequestDto(
                code = code,
            ),
            url = url,
        ).map { it.toModel() }
}
