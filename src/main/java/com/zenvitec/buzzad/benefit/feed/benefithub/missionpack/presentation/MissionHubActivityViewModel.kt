/*
 * Loads ads for one unit, restricted to the given revenue types, turns them into feed list items
 * and publishes the outcome as LiveData view states. Construction starts the first fetch. Each
 * fetch emits Loading and then either Loaded with the items or Error when the list is empty. An
 * empty list comes either from a failed request or from a request that returned no ads.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

internal class MissionHubActivityViewModel(private val revenueTypes: List<String>, private val unitId: Long): ViewModel() {
    private val mutableViewState = MutableLiveData<ViewState>()
    val viewState: MutableLiveData<ViewState>
        get() = mutableViewState

    init {
        tryFetch()
    }

    /**
     * Builds the request from the unit's feed configuration, with the supported ad types from
     * FeedAdTypeUseCase, count null, refresh off and the revenue types. It awaits the Rx result
     * from the V3 ads target. Any exception becomes an empty list, so the caller cannot tell a
     * failure from no ads.
     */
    private suspend fun loadFeedItems(): List<FeedListItem> {
        val feedConfig = FeedConfig.Builder(unitId.toString())
            .build()
        val feedAdTypes = FeedAdTypeUseCase().getFeedAdTypes(feedConfig)
        val adRequestConfig = AdRequestConfig.Builder()
            .count(null)
            .supportedTypes(feedAdTypes)
            .refresh(false)
            .run { revenueTypes.toTypedArray().let { this.revenueTypes(it) } }
            .build()
        val adList = try {
            AdsLoader(unitId.toString()).load(
                adRequestConfig,
                RequestTarget.V3_ADS,
            ).await()
        } catch (e: Exception) {
            emptyList<Ad>()
        }
        return adList.map { ad ->
            FeedListItem.getFeedListItemFromAd(unitId.toString(), ad)
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared. The
     * main-thread dispatcher there allows setting value directly.
     */
    fun tryFetch() {
        viewModelScope.launch {
            mutableViewState.value = ViewState.Loading
            val list = loadFeedItems()
            if (list.isEmpty()) {
                mutableViewState.value = ViewState.Error("No items")
            } else {
                mutableViewState.value = ViewState.Loaded(list)
            }
        }
    }

    /**
     * Loading is a singleton. Loaded and Error carry their payloads as data classes.
     */
    sealed class ViewState {
        object Loading: ViewState()
        data class Loaded(val list: List<FeedListItem>): ViewState()
        data class Error(val message: String): ViewState()
    }
}
