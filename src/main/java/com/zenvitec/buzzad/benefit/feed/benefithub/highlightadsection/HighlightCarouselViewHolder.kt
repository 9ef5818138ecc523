/*
 * Binds one native-ad feed item to a BenefitHubAdViewAdapter inside a RecyclerView holder. bind
 * pulls the NativeAd out of an Ad or CpsAd item, registers an event listener on it and hands the
 * ad to the view adapter. unbind removes that listener from the last bound ad and destroys the
 * adapter's view. Any other item type throws.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.list.viewholder.BenefitHubListViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdEventListener
import com.zenvitec.buzzad.benefit.presentation.reward.RewardResult

class HighlightCarouselViewHolder(
    private val adViewAdapter: BenefitHubAdViewAdapter,
    private val view: View,
) : BenefitHubListViewHolder(view) {

    private var nativeAd: NativeAd? = null
    private var nativeAdEventListener: NativeAdEventListener? = null

    override fun bind(item: FeedListItem, position: Int) {
        val ad = when (item) {
            is FeedListItem.Ad -> item.nativeAd
            is FeedListItem.CpsAd -> item.nativeAd
            else -> throw IllegalArgumentException("item must be FeedListItem.Ad or FeedListItem.CpsAd")
        }
        // Both fields are kept so unbind can remove the listener from the same ad it was added to.
        nativeAd = ad
        nativeAdEventListener =
            object : NativeAdEventListener {
                override fun onImpressed(nativeAd: NativeAd) {
                }

                override fun onClicked(nativeAd: NativeAd) {
                }

                override fun onParticipated(nativeAd: NativeAd) {
                }

                override fun onRewarded(
                    nativeAd: NativeAd,
                    rewardResult: RewardResult,
                ) {
                }

                override fun onRewardRequested(nativeAd: NativeAd) {}
            }
        nativeAdEventListener?.let {
            nativeAd?.addNativeAdEventListener(it)
        }
        adViewAdapter.onBindView(ad)
    }

    override fun unbind() {
        nativeAdEventListener?.let { nativeAd?.removeNativeAdEventListener(it) }
        adViewAdapter.onDestroyView()
    }
}
