/*
 * Drives the hub's feed list. FeedListItemDiffUtil diffs submitted lists, and getItemViewType
 * passes each item's own view type through. From that type, onCreateViewHolder makes either an ad
 * row or a message row. Both rows follow the bind/unbind pair of BenefitHubListViewHolder, and
 * unbind runs when a row is recycled. That lets an ad row detach its listener and click handlers
 * before it takes another ad. Ad rows tell the view model when their ad is clicked, and they take
 * the view model's launcher on every bind.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter.DefaultBenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedListItemDiffUtil
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubListItemMessageBinding
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * The hub's feed: an ad row is the hub's ad view, opening the ad's page through the feed's
 * launcher (which counts as the user taking part in an ad); the other rows show a message
 * (loading, the end of the list, an error).
 */
class BenefitHubListAdapter(
    private val theme: BuzzAdFeedTheme,
    private val feedConfig: FeedConfig,
    private val viewModel: BenefitHubFragmentViewModel,
) : ListAdapter<FeedListItem, BenefitHubListViewHolder>(FeedListItemDiffUtil) {
    override fun getItemViewType(position: Int): Int = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BenefitHubListViewHolder =
        if (FeedListItem.isNativeAdHolderViewType(viewType)) {
            // Each ad row gets its own view adapter, because the adapter holds the binding and
            // NativeAdView of the view it created.
            val adViewAdapter = DefaultBenefitHubAdViewAdapter()
            AdViewHolder(adViewAdapter, adViewAdapter.onCreateView(parent.context, parent))
        } else {
            MessageViewHolder(ZenvitecFeedBenefitHubListItemMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: BenefitHubListViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    override fun onViewRecycled(holder: BenefitHubListViewHolder) {
        // Without this, a recycled ad row would stay registered on its previous ad and keep that
        // ad's click handlers.
        holder.unbind()
        super.onViewRecycled(holder)
    }

    private inner class AdViewHolder(
        private val adViewAdapter: DefaultBenefitHubAdViewAdapter,
        view: android.view.View,
    ) : BenefitHubListViewHolder(view) {
        /**
         * The ad bound right now, kept so that unbind can remove the listener from it.
         */
        private var nativeAd: NativeAd? = null

        /**
         * One listener instance per row, so the object added in bind is the same one removed in
         * unbind.
         */
        private val listener = object : NativeAdEventListener {
            override fun onImpressed(nativeAd: NativeAd) {}

            override fun onClicked(nativeAd: NativeAd) {
                viewModel.setUserInteractedWithAd()
            }

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult) {}

            override fun onParticipated(nativeAd: NativeAd) {}
        }

        override fun bind(item: FeedListItem, position: Int) {
            // This cast is unchecked and throws ClassCastException for any other item. This holder
            // is made only for view types that isNativeAdHolderViewType accepts.
            val nativeAd = (item as FeedListItem.NativeAdHolder).nativeAd
            this.nativeAd = nativeAd
            nativeAd.addNativeAdEventListener(listener)
            // The view model's launcher is set on every bind, because the ad view's click handler
            // opens the ad's page through the launcher on nativeAdView.
            adViewAdapter.nativeAdView.setLauncher(viewModel.getLauncher())
            adViewAdapter.onBindView(nativeAd)
            // Applied after onBindView, so the theme's colour replaces the button's background on
            // every ad row.
            adViewAdapter.binding.adCtaButton.setBackgroundColor(theme.gradientStartColor)
        }

        override fun unbind() {
            nativeAd?.removeNativeAdEventListener(listener)
            nativeAd = null
            // Clears the row's and the button's click handlers, so a recycled row can no longer
            // open the previous ad's page.
            adViewAdapter.onDestroyView()
        }
    }

    private class MessageViewHolder(private val binding: ZenvitecFeedBenefitHubListItemMessageBinding) : BenefitHubListViewHolder(binding.root) {
        override fun bind(item: FeedListItem, position: Int) {
            // Any other item type gets an empty text.
            binding.messageText.text = when (item) {
                is FeedListItem.SkeletonView -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_list_loading)
                is FeedListItem.Footer -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_list_end)
                is FeedListItem.ErrorView -> itemView.context.getString(R.string.zenvitec_feed_benefit_hub_server_error_title)
                else -> ""
            }
        }

        override fun unbind() {}
    }
}
