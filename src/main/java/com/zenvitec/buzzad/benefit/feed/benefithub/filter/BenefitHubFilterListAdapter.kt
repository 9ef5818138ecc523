/*
 * Feeds the filter tabs to a RecyclerView through ListAdapter, which diffs each submitted list
 * against the current one and rebinds only the tabs that changed. Each bound tab sends its taps to
 * the view model's onFilterClicked.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubFilterItemBinding

/** The hub's filter bar: a tap on a tab selects its filter. */
class BenefitHubFilterListAdapter(
    private val viewModel: BenefitHubFragmentViewModel,
) : ListAdapter<BenefitHubFilterItem, BenefitHubFilterViewHolder>(DIFF) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubFilterViewHolder =
        BenefitHubFilterViewHolder(ZenvitecFeedBenefitHubFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BenefitHubFilterViewHolder, position: Int) {
        // The position is read when the tap happens, not when the tab was bound, so a tab that
        // moved since then reports where it is now. It can be NO_POSITION (-1) if the tab left the
        // adapter before the tap.
        holder.bind(getItem(position)) { viewModel.onFilterClicked(holder.bindingAdapterPosition) }
    }

    /** Binds every tab again, e.g. once the filters can be used. */
    fun refresh() {
        // Rebinds every tab without diffing, so it also picks up state the items themselves don't
        // carry. With zero tabs the range is empty and nothing is rebound.
        notifyItemRangeChanged(0, itemCount)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<BenefitHubFilterItem>() {
            // Tabs are matched by index, so a changed name or selection updates the tab in place
            // instead of removing and inserting it. For example, moving the selection from tab 0
            // to tab 2 rebinds just those two tabs.
            override fun areItemsTheSame(oldItem: BenefitHubFilterItem, newItem: BenefitHubFilterItem) = oldItem.index == newItem.index

            override fun areContentsTheSame(oldItem: BenefitHubFilterItem, newItem: BenefitHubFilterItem) = oldItem == newItem
        }
    }
}
