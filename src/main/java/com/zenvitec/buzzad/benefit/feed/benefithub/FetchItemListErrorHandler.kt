package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Stateless Rx error fallback for item fetches that logs the failure, turns an empty-response
 * error into an empty list, and re-emits every other error unchanged.
 */
internal object FetchItemListErrorHandler : (Throwable) -> SingleSource<List<FeedListItem>> {
    override fun invoke(it: Throwable): SingleSource<List<FeedListItem>> {
        val error = AdError(it)
        BuzzLog.d("BenefitHubFragmentViewModel", "fetchItemList error. type: ${error.adErrorType}, message: ${error.message}")

        // An empty feed becomes a success with no items, not an error state.
        return if (error.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
            Single.just(listOf())
        } else {
            Single.error(it)
        }
    }
}
