/*
 * Shows one horizontal feed row's ads in a RecyclerView, keeping only items whose view type is a
 * native ad holder type. Lists are diffed with FeedListItemDiffUtil. Each holder gets a fresh ad
 * view from DefaultBenefitHubAdViewAdapter together with the shared view model and the row title
 * for BI events, and each holder is unbound when recycled.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.NativeAdViewHolderForHorizontal
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class LuckyBoxHorizontalFeedListAdapter(
    private val viewModel: LuckyBoxHorizontalFeedFragmentViewModel,
    private val horizontalFeedTitleForBiEvent: String
) : ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {
    /**
     * Both read currentList, which is the filtered list that submitList handed to the superclass.
     */
    override fun getItemCount(): Int = currentList.size
    override fun getItemViewType(position: Int): Int = currentList[position].viewType

    /**
     * Filtering happens before diffing, so positions, counts and view types all refer to the
     * filtered list. A null list passes through as null.
     */
    override fun submitList(list: List<FeedListItem>?) {
        super.submitList(list?.filter { FeedListItem.isNativeAdHolderViewType(it.viewType) })
    }

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) =
        holder.bind(currentList[position], position)

    /**
     * viewType is ignored: every type gets the same native ad holder, which matches what
     * submitList keeps.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder {
        val adViewAdapter = DefaultBenefitHubAdViewAdapter()
        val adView = adViewAdapter.onCreateView(parent.context, parent)
        return NativeAdViewHolderForHorizontal(adViewAdapter, adView, viewModel, horizontalFeedTitleForBiEvent)
    }

    /**
     * Each holder is unbound before the superclass handles the recycling.
     */
    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
