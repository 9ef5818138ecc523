/*
 * Sets the feed section title's text and visibility from the view model's view component, hiding
 * it when asked to or when no title exists.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View

internal class FeedSectionTitleUpdater(private val isHidden: Boolean, private val fragment: BenefitHubFragment) {
    suspend fun update() {
        if (isHidden) {
            fragment.binding.feedSectionTitle.visibility = View.GONE
        } else {
            val title = fragment.viewModel.benefitHubViewComponent?.feedSection?.title
            // A null component, section or title, or an empty title, all hide the view.
            if (title.isNullOrEmpty()) {
                fragment.binding.feedSectionTitle.visibility = View.GONE
            } else {
                fragment.binding.feedSectionTitle.text = title
                fragment.binding.feedSectionTitle.visibility = View.VISIBLE
            }
        }
    }
}
