package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import mg.Single
import mg.d0_2

internal class RetryOnEmptyResponse(private val model: BenefitHubFragmentViewModel, private val index: Int) : (Throwable) -> d0_2<List<FeedListItem>> {
    override fun invoke(it: Throwable): d0_2<List<FeedListItem>> {
        val error = AdError(it)

        // Only an empty response leads to one fresh fetch with isRefresh true, and other errors
        // pass on unchanged.
        return if (error.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
            model.fetchItemList(index, true)
        } else {
            Single.k(it)
        }
    }
}
