package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import mg.Single
import mg.d0_2

internal object FetchItemListErrorHandler : (Throwable) -> d0_2<List<FeedListItem>> {
    override fun invoke(it: Throwable): d0_2<List<FeedListItem>> {
        val error = AdError(it)
        BuzzLog.d("BenefitHubFragmentViewModel", "fetchItemList error. type: ${error.adErrorType}, message: ${error.message}")

        // An empty response is not a failure here: it becomes an empty list, while every other
        // error is passed on as it was.
        return if (error.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
            Single.r(listOf())
        } else {
            Single.k(it)
        }
    }
}
