/*
 * Rx error fallback for the cached item list that retries with a fresh fetch of the same index
 * when the error is an empty response, and re-emits any other error unchanged.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import io.reactivex.Single
import io.reactivex.SingleSource

internal class RetryOnEmptyResponse(private val model: BenefitHubFragmentViewModel, private val index: Int) : (Throwable) -> SingleSource<List<FeedListItem>> {
    override fun invoke(it: Throwable): SingleSource<List<FeedListItem>> {
        val error = AdError(it)

        return if (error.adErrorType == AdError.AdErrorType.EMPTY_RESPONSE) {
            model.fetchItemList(index, true)
        } else {
            Single.error(it)
        }
    }
}
