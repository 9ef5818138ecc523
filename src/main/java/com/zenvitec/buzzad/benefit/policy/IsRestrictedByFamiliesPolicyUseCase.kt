package com.zenvitec.buzzad.benefit.policy

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import java.util.Calendar

/**
 * Under the families policy, users younger than 14 (or of unknown age) get no ads that are not
 * meant for children.
 */
class IsRestrictedByFamiliesPolicyUseCase(
    private val core: BuzzAdBenefitCore,
    private val familiesPolicyEnabled: Boolean,
) {
    operator fun invoke(): Boolean {
        if (!familiesPolicyEnabled) return false
        val birthYear = core.userProfile.birthYear ?: return true
        return Calendar.getInstance().get(Calendar.YEAR) - birthYear < ADULT_AGE
    }

    private companion object {
        const val ADULT_AGE = 14
    }
}
