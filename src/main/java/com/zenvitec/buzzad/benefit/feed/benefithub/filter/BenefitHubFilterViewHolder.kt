package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.graphics.Typeface
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubFilterItemBinding

/** One tab of the filter bar: its name, in bold while it is selected. */
class BenefitHubFilterViewHolder(
    private val binding: ZenvitecFeedBenefitHubFilterItemBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: BenefitHubFilterItem, onClick: () -> Unit) {
        binding.filterName.text = item.name
        binding.filterName.setTypeface(null, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
        binding.root.isSelected = item.isSelected
        binding.root.setOnClickListener { onClick() }
    }

    /** Scrolls the bar so that this tab stands in its middle. */
    fun scrollToCenter() {
        val list = itemView.parent as? RecyclerView ?: return
        val offset = itemView.left + itemView.width / 2 - list.width / 2
        list.smoothScrollBy(offset, 0)
    }
}
