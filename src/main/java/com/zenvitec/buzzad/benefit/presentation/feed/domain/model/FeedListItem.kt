package com.zenvitec.buzzad.benefit.presentation.feed.domain.model

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.core.models.Ad as AdModel

/**
 * One row of a feed list (the benefit hub, the mission hub, the lucky box and highlight sections).
 * Its viewType tells adapters which view holder draws it; ads are the native-ad holder types.
 */
sealed class FeedListItem(val viewType: Int) {
    /** A row that shows a native ad. */
    interface NativeAdHolder {
        val nativeAd: NativeAd
    }

    data class Ad(override val nativeAd: NativeAd) : FeedListItem(VIEW_TYPE_AD), NativeAdHolder

    /** A shopping (CPS) ad, drawn apart from the others. */
    data class CpsAd(override val nativeAd: NativeAd) : FeedListItem(VIEW_TYPE_CPS_AD), NativeAdHolder

    object FeedDynamicBanner : FeedListItem(VIEW_TYPE_DYNAMIC_BANNER)

    object Footer : FeedListItem(VIEW_TYPE_FOOTER)

    /** A grey placeholder row shown while the list loads. */
    object SkeletonView : FeedListItem(VIEW_TYPE_SKELETON)

    /** A row standing for the whole list when it failed to load, with what failed. */
    data class ErrorView(val adError: AdError?, val message: String) : FeedListItem(VIEW_TYPE_ERROR)

    companion object {
        const val VIEW_TYPE_AD = 1
        const val VIEW_TYPE_CPS_AD = 2
        const val VIEW_TYPE_DYNAMIC_BANNER = 3
        const val VIEW_TYPE_FOOTER = 4
        const val VIEW_TYPE_SKELETON = 5
        const val VIEW_TYPE_ERROR = 6

        private const val REVENUE_TYPE_CPS = "cps"

        fun isNativeAdHolderViewType(viewType: Int): Boolean = viewType == VIEW_TYPE_AD || viewType == VIEW_TYPE_CPS_AD

        /**
         * The row for an ad loaded for the given unit: the ad is attributed to that unit, and a CPS
         * revenue type makes it a CpsAd.
         */
        fun getFeedListItemFromAd(unitId: String, ad: AdModel): FeedListItem {
            val nativeAd = NativeAd(if (ad.unitId == unitId) ad else ad.copy(unitId = unitId))
            return if (ad.revenueType.equals(REVENUE_TYPE_CPS, ignoreCase = true)) CpsAd(nativeAd) else Ad(nativeAd)
        }
    }
}
