/*
 * Shows one highlight section's native-ad items in a RecyclerView that scrolls endlessly by
 * reporting a huge count and folding positions back with a modulo. The section type given at
 * construction fixes which ad view adapter each holder wraps, and mini carousels size each item to
 * about half the screen. Holders are unbound when recycled.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import android.content.res.Resources
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapterWithoutIconSmall
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

class HighlightAdSectionListAdapter(
    private val viewType: HighlightAdSection.ViewType,
    private val ctaViewBackgroundColor: Int?,
) : ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {

    // With more than one item, a huge fake count makes the list scroll endlessly;
    // positions are mapped back onto the real list with a modulo.
    override fun getItemCount(): Int {
        return if (currentList.size <= 1) currentList.size else Integer.MAX_VALUE
    }

    /**
     * RecyclerView only asks for positions below getItemCount, so currentList is non-empty here;
     * position 7 on a 3-item list reads item 1.
     */
    override fun getItemViewType(position: Int): Int {
        val actualPosition = position % currentList.size
        return currentList[actualPosition].viewType
    }

    override fun submitList(list: List<FeedListItem>?) {
        // Non-ad items are dropped before diffing, so every later index refers to the filtered
        // list.
        super.submitList(list?.filter { FeedListItem.isNativeAdHolderViewType(it.viewType) })
    }

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) {
        // This is same as the getItemCount() function. See more details in the comment above it.
        val actualPosition = position % currentList.size

        if (viewType == HighlightAdSection.ViewType.MINI_CAROUSEL) {
            val miniCarouselSideSpacing =
                holder.itemView.context.resources.getDimension(R.dimen.zenvitec_spacing_side).toInt()
            holder.itemView.layoutParams.apply {
                // For a 1080-pixel display and 48-pixel side spacing this gives 540 - 48 = 492
                // pixels.
                width =
                    Resources.getSystem().displayMetrics.widthPixels / 2 - miniCarouselSideSpacing
            }.also {
                holder.itemView.layoutParams = it
            }
        }

        holder.bind(currentList[actualPosition], actualPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder {
        // Depends on the section type from the constructor, not the per-item viewType argument.
        val adViewAdapter = when (this.viewType) {
            HighlightAdSection.ViewType.CAROUSEL -> DefaultBenefitHubAdViewAdapter()
            HighlightAdSection.ViewType.GRID, HighlightAdSection.ViewType.MINI_CAROUSEL -> DefaultBenefitHubAdViewAdapterWithoutIconSmall()
            HighlightAdSection.ViewType.UNKNOWN -> DefaultBenefitHubAdViewAdapter()
        }
        val view = adViewAdapter.onCreateView(parent.context, parent)
        // Only this adapter type, used by grid and mini carousel sections, takes the CTA colour.
        if (adViewAdapter is DefaultBenefitHubAdViewAdapterWithoutIconSmall) {
            adViewAdapter.customCtaViewBackgroundColor = ctaViewBackgroundColor
        }
        return HighlightCarouselViewHolder(adViewAdapter, view)
    }

    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        // Detaches the ad listener and destroys the ad view before the holder returns to the pool.
        holder.unbind()
        super.onViewRecycled(holder)
    }
}
