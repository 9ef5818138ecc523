/*
 * Error callback for base reward handling that logs the failing reward with the error, then moves
 * the view model to an idle state.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.models.BaseReward
import com.zenvitec.lib.BuzzLog

internal class BaseRewardErrorHandler(
    private val reward: BaseReward,
    private val model: BenefitHubFragmentViewModel,
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        BuzzLog.d("BenefitHubFragmentViewModel", "Failed to handle base reward: $reward", e)
        // The current state value is passed into Idle, so the new state carries the previous one.
        model.setState(BenefitHubState.Idle(model.state.value))
    }
}
