package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog

/**
 * Only logs a failure to load the user profile banner remote config, leaving view model state
 * unchanged.
 */
internal object UserProfileBannerConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        BuzzLog.e("BenefitHubFragmentViewModel", "Failed to load remote config: BuzzBenefitUserProfileBannerEnabled", e)
    }
}
