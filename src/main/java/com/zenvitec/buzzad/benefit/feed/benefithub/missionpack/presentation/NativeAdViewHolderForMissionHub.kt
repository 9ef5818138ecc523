/*
 * Resolves the native ad carried by a feed item, registers an event listener on it, and hands the
 * ad to the ad view adapter along with the launcher. unbind reverses this by removing that
 * listener and letting the adapter tear down its view. The ad and the listener are kept in fields
 * between the two calls, so the same listener instance can be removed from the same ad. bind must
 * run before unbind for the removal to happen; otherwise only onDestroyView runs.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

/**
 * Binds a native ad item of the mission hub to its ad view, without any view model.
 */
class NativeAdViewHolderForMissionHub(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    view: View,
    private val launcher: Launcher
) : BenefitHubListViewHolder(view) {
    /**
     * Held so unbind removes exactly the instance that bind registered; each bind replaces it with
     * a new object.
     */
    private var nativeAdEventListener: NativeAdEventListener? = null
    private var nativeAd: NativeAd? = null

    override fun bind(
        item: FeedListItem,
        position: Int
    ) {
        // Only these two item kinds carry a NativeAd; any other item throws
        // IllegalArgumentException, so only those kinds may be routed to this holder.
        val nativeAd = when (item) {
            is FeedListItem.Ad -> item.nativeAd
            is FeedListItem.CpsAd -> item.nativeAd
            else -> throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
        }
        this.nativeAd = nativeAd
        this.nativeAd?.apply {
            nativeAdEventListener = object : NativeAdEventListener {
                override fun onClicked(nativeAd: NativeAd) { }

                override fun onImpressed(nativeAd: NativeAd) { }

                override fun onRewarded(
                    nativeAd: NativeAd,
                    result: RewardResult
                ) { }

                override fun onParticipated(nativeAd: NativeAd) { }

                override fun onRewardRequested(nativeAd: NativeAd) { }
            }
            addNativeAdEventListener(nativeAdEventListener!!)
        }
        // The launcher is set on the ad view before onBindView receives the ad.
        adViewAdapter.nativeAdView.setLauncher(launcher)
        adViewAdapter.onBindView(nativeAd)
    }

    override fun unbind() {
        // If bind never ran, both fields are null, nothing is removed and only the adapter's view
        // teardown happens.
        nativeAdEventListener?.also {
            nativeAd?.removeNativeAdEventListener(it)
        }
        adViewAdapter.onDestroyView()
    }
}
