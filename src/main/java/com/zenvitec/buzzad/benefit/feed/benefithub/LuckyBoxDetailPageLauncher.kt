/*
 * Starts LuckyBoxActivity for the unit held by a ShowLuckyBoxDetailPage state, then passes that
 * state's returnState to the view model's shown callback.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxActivity

internal class LuckyBoxDetailPageLauncher(
    private val fragment: BenefitHubFragment,
    private val state: BenefitHubState
) {
    suspend fun launch() {
        // The state must be ShowLuckyBoxDetailPage or this cast throws; once it succeeds, state is
        // smart-cast, so returnState below needs no second cast.
        LuckyBoxActivity.startActivity(
            fragment.requireContext(),
            (state as BenefitHubState.ShowLuckyBoxDetailPage).luckyBoxUnit,
            fragment.feedConfig,
            fragment.entryPoint
        )
        fragment.viewModel.onLuckyBoxDetailPageShowed(state.returnState)
    }
}
