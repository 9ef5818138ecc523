/*
 * Publishes a loaded feed list into the view model's state, or throws when the list is empty so
 * the caller's error handling runs.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import kotlin.jvm.internal.Ref

internal class FilterListStateUpdater(
    private val feedItemList: List<FeedListItem>,
    private val error: Ref.ObjectRef<AdError?>,
    private val model: BenefitHubFragmentViewModel,
    private val isInitialPage: Boolean,
    private val isLoadingMore: Boolean,
    private val scrollTo: BenefitHubFragment.ScrollTo,
) {
    fun update() {
        if (feedItemList.isEmpty()) {
            // Rethrows the AdError the loader recorded, or an UNKNOWN one if none was recorded.
            throw error.element ?: AdError(AdError.AdErrorType.UNKNOWN)
        }

        model.isRetryable = false

        // Initial and load-more pages both give InitialListLoaded; other loads give ListLoaded
        // with a copied list and the scroll target.
        if (isInitialPage || isLoadingMore) {
            model.setState(BenefitHubState.InitialListLoaded(feedItemList = feedItemList))
        } else {
            model.setState(BenefitHubState.ListLoaded(feedItems = feedItemList.toList(), scrollTo = scrollTo))
        }
    }
}
