/*
 * Loads ads for each configured horizontal feed and publishes them as a list of titled rows
 * through a StateFlow. onViewCreated fetches every feed in order with refresh on, then emits all
 * rows at once. tryAutoLoading later appends a non-refresh page to one row. Both go through
 * loadFeedListItems, which builds an ad request from the feed's filters and turns a failed load
 * into an empty list. tryAutoLoading indexes into the published rows, so onViewCreated's emission
 * has to come first.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.feed.benefithub.bi_event.LuckyBoxBiEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.lib.BuzzLog
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await

class LuckyBoxHorizontalFeedFragmentViewModel(
    application: Application,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    val luckyBoxFeedConfig: FeedConfig,
    val horizontalFeeds: List<HorizontalFeed>
) : AndroidViewModel(application) {
    /**
     * Starts empty, so collectors see no rows until onViewCreated's single emission replaces it
     * with one Item per feed.
     */
    private val mutableItemList: MutableStateFlow<List<Item>> = MutableStateFlow(listOf())
    val luckyBoxHorizontalFeedItemList: StateFlow<List<Item>> get() = mutableItemList

    val luckyBoxBiEventTracker = LuckyBoxBiEventTracker(luckyBoxFeedConfig.unitId)

    private suspend fun loadFeedListItems(
        filterIndex: Int,
        refresh: Boolean
    ): List<FeedListItem> {
        // filterIndex must fall within horizontalFeeds. tryAutoLoading checks this with getOrNull,
        // and onViewCreated only passes indices from mapIndexed.
        val currentFeed = horizontalFeeds[filterIndex]
        val feedAdTypes = FeedAdTypeUseCase().getFeedAdTypes(luckyBoxFeedConfig)
        val requestTarget = RequestTarget.map(currentFeed.requestTargetUrl)

        val adRequestConfig = AdRequestConfig.Builder()
            .count(null)
            .supportedTypes(feedAdTypes)
            .refresh(refresh)
            .revenueTypes(currentFeed.revenueTypes?.toTypedArray())
            .categories(currentFeed.adCategories?.toTypedArray())
            .cpsCategories(currentFeed.shoppingCategories?.toTypedArray())
            .build()

        // Any exception from starting or awaiting the load is logged and becomes an empty list. A
        // failing feed then yields an empty row instead of aborting the whole emission in
        // onViewCreated.
        val adList: List<Ad> = try {
            AdsLoader(luckyBoxFeedConfig.unitId)
                .load(adRequestConfig, requestTarget)
                .await()
        } catch (exception: Exception) {
            BuzzLog.e("LuckyBoxHorizontalFeedFragmentViewModel", "Failed to load ads", exception)
            emptyList()
        }

        // Each ad maps to exactly one item, so a row's size equals the number of ads returned.
        return adList.map { ad ->
            FeedListItem.getFeedListItemFromAd(luckyBoxFeedConfig.unitId, ad)
        }
    }

    fun onViewCreated() {
        // Feeds load one after another, because loadFeedListItems suspends inside mapIndexed. With
        // three feeds, the flow gets nothing until all three requests finish, then receives one
        // list of three Items.
        viewModelScope.launch(ioDispatcher) {
            mutableItemList.emit(
                horizontalFeeds.mapIndexed { index, horizontalFeed ->
                    val adList = loadFeedListItems(
                        filterIndex = index,
                        refresh = true
                    )

                    Item(
                        title = horizontalFeed.feedTitle,
                        itemList = adList,
                        isLoading = false
                    )
                }
            )
        }
    }

    /**
     * Returns without loading for an index outside horizontalFeeds or for a feed whose autoLoading
     * is off.
     */
    suspend fun tryAutoLoading(filterIndex: Int) {
        val currentFeed = horizontalFeeds.getOrNull(filterIndex) ?: return
        if (currentFeed.autoLoading.not()) return

        // isLoading is a var on the Item itself, so this changes the current Item in place without
        // any emission.
        luckyBoxHorizontalFeedItemList.value.getOrNull(filterIndex)?.isLoading = true

        // Works on a copy so that appending does not change the list held by the Item still
        // published.
        val currentVisibleItemList: MutableList<FeedListItem> = luckyBoxHorizontalFeedItemList.value
            .getOrNull(filterIndex)?.itemList?.toMutableList()
            ?: mutableListOf()

        val newItemList = loadFeedListItems(
            filterIndex = filterIndex,
            refresh = false
        )

        // For example, a row showing 10 items that gets a page of 4 ends with 14, with the old
        // items first.
        currentVisibleItemList.addAll(newItemList)

        // A new list holding a copied Item is assigned so that the StateFlow, which compares
        // values by equality, sees a change and emits.
        val newItems = mutableItemList.value.toMutableList()
        newItems[filterIndex] = newItems[filterIndex].copy(
            itemList = currentVisibleItemList
        )
        mutableItemList.value = newItems

        // Changes the Item that was just published, again without a further emission.
        mutableItemList.value.getOrNull(filterIndex)?.isLoading = false
    }

    /**
     * Equality covers all three properties, including the mutable itemList and isLoading.
     */
    data class Item(val title: String, var itemList: List<FeedListItem>, var isLoading: Boolean)

    companion object
}
