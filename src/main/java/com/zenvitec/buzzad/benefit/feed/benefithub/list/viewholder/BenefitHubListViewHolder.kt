package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/** A row of the benefit hub's lists: bound to an item, and let go of it when recycled. */
abstract class BenefitHubListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: FeedListItem, position: Int)

    abstract fun unbind()
}
