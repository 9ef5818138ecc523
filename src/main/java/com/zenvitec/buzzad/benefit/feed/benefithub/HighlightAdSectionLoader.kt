/*
 * Passes the view model's highlight ad section list to the fragment's delegate, which builds their
 * views.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

internal class HighlightAdSectionLoader(private val fragment: BenefitHubFragment) {
    suspend fun load() {
        fragment.highlightAdSectionViewDelegate.createHighlightAdSectionViews(fragment.viewModel.getHighlightAdSectionList())
    }
}
