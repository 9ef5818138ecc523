/*
 * Returns true only when families-policy mode is on and FamiliesPolicy judges the user a child. A
 * missing profile or birth year counts as a child.
 */
package com.zenvitec.buzzscreen.sdk.policy

import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.UserProfile

class IsRestrictedByFamiliesPolicyUseCase(
    private val buzzScreen: BuzzScreen,
) {
    operator fun invoke(): Boolean {
        if (!buzzScreen.isFamiliesPolicyModeEnabled()) return false

        val userProfile: UserProfile? = buzzScreen.getUserProfile()
        return FamiliesPolicy().isChild(userProfile?.getBirthYear())
    }
}
