/*
 * Adapts feed list items into ad rows, using FeedListItemDiffUtil to compute list changes when a
 * new list is submitted. Each item's own viewType picks the holder. Native-ad view types get a
 * view from a fresh DefaultBenefitHubAdViewAdapter, with vertical padding added, and a holder that
 * carries the launcher. Holders are unbound when RecyclerView recycles them.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.booster.internal.library.ui.toPxInt
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class MissionHubAdapter(private val launcher: Launcher): ListAdapter<FeedListItem, BenefitHubListViewHolder>(
    FeedListItemDiffUtil
) {
    /**
     * Returning the item's viewType lets onCreateViewHolder pick the holder with
     * FeedListItem.isNativeAdHolderViewType.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) {
        holder.bind(currentList[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BenefitHubListViewHolder {
        return when {
            FeedListItem.isNativeAdHolderViewType(viewType) -> {
                // Each holder gets its own view adapter instance, which builds the view and is
                // kept inside the holder.
                val adapter = DefaultBenefitHubAdViewAdapter()
                val view = adapter.onCreateView(parent.context, parent).apply {
                    // Adds 12 on top and 4 at the bottom, converted with toPxInt for the parent's
                    // context. Left and right stay at 0.
                    setPadding(0, 12.toPxInt(parent.context), 0, 4.toPxInt(parent.context))
                }
                NativeAdViewHolderForMissionHub(adapter, view, launcher)
            }
            else -> TODO()
        }
    }

    /**
     * unbind runs before the framework's recycle handling, so the holder drops its bound item
     * before it is reused.
     */
    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
