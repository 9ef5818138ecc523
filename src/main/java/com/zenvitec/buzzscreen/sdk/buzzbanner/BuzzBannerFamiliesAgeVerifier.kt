/*
 * Adapts the families-policy restriction check into the mediator's banner age verifier. A banner
 * counts as verified exactly when the policy use case reports no restriction.
 */
package com.zenvitec.buzzscreen.sdk.buzzbanner

import com.zenvitec.buzzscreen.sdk.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerAgeVerifierWrapper

internal class BuzzBannerFamiliesAgeVerifier(
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : BuzzBannerAgeVerifierWrapper {
    override fun isVerified(): Boolean = !isRestrictedByFamiliesPolicyUseCase.invoke()
}
