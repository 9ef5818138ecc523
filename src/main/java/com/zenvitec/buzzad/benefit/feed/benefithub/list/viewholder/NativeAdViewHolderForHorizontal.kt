/*
 * A row holder for the lucky box's horizontal feeds that receives its ad view adapter and view
 * from outside, so any BenefitHubAdViewAdapter can render it. On each bind it builds a new
 * listener for the ad. That listener forwards impression, click and participation to the view
 * model's luckyBoxBiEventTracker. Each event carries the ad's id, its revenue type and the feed
 * title this holder was constructed with. Reward callbacks are ignored. unbind removes that
 * listener from the ad and releases the view adapter.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder

import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxHorizontalFeedFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * Binds a native ad of one of the lucky box's horizontal feeds to its ad view; its impression,
 * click and participation go to the lucky box's BI events with the feed's title.
 */
class NativeAdViewHolderForHorizontal(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    view: View,
    private val viewModel: LuckyBoxHorizontalFeedFragmentViewModel,
    private val horizontalFeedTitleForBiEvent: String,
) : BenefitHubListViewHolder(view) {
    private var nativeAdEventListener: NativeAdEventListener? = null
    private var nativeAd: NativeAd? = null

    override fun bind(item: FeedListItem, position: Int) {
        // The safe cast means an item that isn't a native ad holder fails with
        // IllegalArgumentException rather than ClassCastException.
        val nativeAd = (item as? FeedListItem.NativeAdHolder)?.nativeAd
            ?: throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
        this.nativeAd = nativeAd
        val tracker = viewModel.luckyBoxBiEventTracker
        val listener = object : NativeAdEventListener {
            // An ad without a revenue type is reported as "unknown" here, and likewise for clicks
            // and participation.
            override fun onImpressed(nativeAd: NativeAd) =
                tracker.sendEvent_LuckyBoxImpression_HorizontalFeed(nativeAd.id.toString(), nativeAd.revenueType ?: "unknown", horizontalFeedTitleForBiEvent)

            override fun onClicked(nativeAd: NativeAd) =
                tracker.sendEvent_LuckyBoxClick_HorizontalFeed(nativeAd.id.toString(), nativeAd.revenueType ?: "unknown", horizontalFeedTitleForBiEvent)

            override fun onRewardRequested(nativeAd: NativeAd) {}

            override fun onRewarded(nativeAd: NativeAd, rewardResult: RewardResult) {}

            override fun onParticipated(nativeAd: NativeAd) =
                tracker.sendEvent_LuckyBoxParticipated_HorizontalFeed(nativeAd.id.toString(), nativeAd.revenueType ?: "unknown", horizontalFeedTitleForBiEvent)
        }
        // Stored so that unbind removes this exact listener; every bind creates and stores a new
        // one.
        nativeAdEventListener = listener
        nativeAd.addNativeAdEventListener(listener)
        adViewAdapter.onBindView(nativeAd)
    }

    override fun unbind() {
        // Removes the listener only when both a listener and an ad have been bound. Neither field
        // is cleared here; the next bind overwrites both.
        nativeAdEventListener?.also { nativeAd?.removeNativeAdEventListener(it) }
        adViewAdapter.onDestroyView()
    }
}
