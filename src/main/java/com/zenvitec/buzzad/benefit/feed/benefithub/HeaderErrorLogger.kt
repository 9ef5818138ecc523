/*
 * Logs any throwable passed to it as an error, with a fixed tag and message.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.lib.BuzzLog

internal object HeaderErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        BuzzLog.e("BenefitHubFragment", "getBuzzBenefitHeaderEnabled error", e)
    }
}
