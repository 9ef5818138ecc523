/*
 * Answers the banner mediator's age check: a banner user counts as verified only when the families
 * policy does not restrict them.
 */
package com.zenvitec.buzzad.benefit.buzzbanner

import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerAgeVerifierWrapper

class BuzzBannerFamiliesAgeVerifier(
    private val isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase,
) : BuzzBannerAgeVerifierWrapper {
    override fun isVerified(): Boolean = !isRestrictedByFamiliesPolicyUseCase()
}
