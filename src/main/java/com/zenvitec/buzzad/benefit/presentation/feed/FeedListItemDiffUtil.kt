package com.zenvitec.buzzad.benefit.presentation.feed

import androidx.recyclerview.widget.DiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

/**
 * Ad rows are the same item when they show the same ad id, and unchanged while the ad's data is
 * equal; every other row is compared by its type and value.
 */
object FeedListItemDiffUtil : DiffUtil.ItemCallback<FeedListItem>() {
    override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
        if (oldItem.viewType != newItem.viewType) return false
        if (oldItem is FeedListItem.NativeAdHolder && newItem is FeedListItem.NativeAdHolder) {
            return oldItem.nativeAd.id == newItem.nativeAd.id
        }
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
        if (oldItem is FeedListItem.NativeAdHolder && newItem is FeedListItem.NativeAdHolder) {
            return oldItem.nativeAd.ad == newItem.nativeAd.ad
        }
        return oldItem == newItem
    }
}
