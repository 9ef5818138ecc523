/*
 * Decides from the current item list whether a scroll should load another page, signalling each
 * skipped load as an error Single.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single
import io.reactivex.SingleSource

internal class LoadMoreOnScrollFunction(
    private val index: Int,
    private val model: BenefitHubFragmentViewModel,
) : (List<FeedListItem>) -> SingleSource<List<FeedListItem>> {
    override fun invoke(itemList: List<FeedListItem>): SingleSource<List<FeedListItem>> {
        return if (itemList.isEmpty()) {
            Single.error(Exception("The list can not be scrolled because it is empty."))
        } else if (itemList.size - 1 < index) {
            model.setState(BenefitHubState.ListLoading)
            model.fetchItemList(model.selectedFilterIndex, false)
        } else {
            Single.error(Exception("Not reached to the end of the list"))
        }
    }
}
