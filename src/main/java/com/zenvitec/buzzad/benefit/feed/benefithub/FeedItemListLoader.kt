/*
 * Suspending loader for one filter's feed items that reads the cache or fetches fresh, and on any
 * exception stores the AdError in the shared Ref and returns an empty list instead of throwing.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import kotlin.jvm.internal.Ref
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.await

internal class FeedItemListLoader(
    private val isCached: Boolean,
    private val model: BenefitHubFragmentViewModel,
    private val index: Int,
    private val error: Ref.ObjectRef<AdError?>,
) {
    suspend fun load(): List<FeedListItem> {
        try {
            return if (isCached) {
                // If the cache fails with an empty response, this falls back to a fresh fetch for
                // the same index.
                model.getCachedItemList(index)
                    .onErrorResumeNext(Function(RetryOnEmptyResponse(model = model, index = index)))
                    .await()
            } else {
                model.fetchItemList(index, true)
                    .await()
            }
        } catch (e: Exception) {
            error.element = AdError(e)
            BuzzLog.d("BenefitHubFragmentViewModel", "feedItemListDeferred error: ${error.element?.adErrorType}, $e")
        }

        return emptyList()
    }
}
