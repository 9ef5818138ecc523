/*
 * Only logs a failure to load the pop activation modal remote config, leaving view model state
 * unchanged.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog

internal object PopActivationConfigErrorHandler : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        BuzzLog.e("BenefitHubFragmentViewModel", "Failed to load remote config: BuzzBenefitPopActivationModalEnabled", e)
    }
}
