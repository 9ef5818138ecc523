/*
 * Runs the hub's idle-state steps on the fragment, applying the entry point's deeplink between
 * closing popups and showing the mission pack tooltip.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser

internal class DeeplinkHandler(
    private val fragment: BenefitHubFragment,
    private val state: BenefitHubState
) {
    suspend fun run() {
        fragment.hideLoadingState()

        fragment.updateScrollInducer()

        // The state must be Idle; any other state makes this cast throw.
        fragment.closePopup((state as BenefitHubState.Idle).beforeState)
        val deeplinkType = BenefitHubDeeplinkParser.parseDeeplink(fragment.entryPoint.deeplink)
        val hasNavigated = fragment.openInitialPageIfPossible(deeplinkType)
        // A filter is opened only when no initial page was opened.
        if (!hasNavigated) {
            fragment.openInitialFilterIfPossible(deeplinkType)
        }

        fragment.showMissionPackTooltip()
    }
}
