/*
 * load runs NativeAdLoader for the feed unit on the io scheduler. It delivers the result on the
 * main thread into ads, then calls the listener. isAdAvailable and getAvailableRewards only read
 * that list, so they reflect the last load that finished. Before any load, both report nothing.
 * show starts the hub activity by its class name, passing the FeedConfig as an extra.
 */
package com.zenvitec.buzzad.benefit.presentation.feed

import android.content.Context
import android.content.Intent
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The app's handle on the benefit feed: load() fetches the feed unit's ads to tell whether any is
 * there and how many points they give; show() opens the benefit hub on the feed.
 */
class BuzzAdFeed private constructor(private val feedConfig: FeedConfig) {
    interface FeedLoadListener {
        fun onSuccess()
        fun onError(adError: AdError?)
    }

    private var ads: List<NativeAd> = emptyList()
    private var loading: Disposable? = null

    fun load(listener: FeedLoadListener) {
        // A new load disposes one still running, so only the latest request updates ads and
        // reaches its listener.
        loading?.dispose()
        val params = NativeAdLoaderParams.Builder().count(FEED_PAGE_SIZE).refresh(true).build()
        loading = NativeAdLoader(feedConfig.unitId).loadAds(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loaded ->
                ads = loaded
                listener.onSuccess()
            }, { error ->
                ads = emptyList()
                // A failure that is not already an AdError is wrapped in one.
                listener.onError(error as? AdError ?: AdError(error))
            })
    }

    fun isAdAvailable(): Boolean = ads.isNotEmpty()

    /**
     * For example, ads rewarding 10, 20 and 30, with the 20 one already taken part in, give 40.
     */
    fun getAvailableRewards(): Int = ads.filterNot { it.isParticipated }.sumOf { it.ad.reward }

    fun show(context: Context) {
        val intent = Intent().setClassName(context, BENEFIT_HUB_ACTIVITY)
            .putExtra(EXTRA_FEED_CONFIG, feedConfig)
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    class Builder {
        private var feedConfig: FeedConfig? = null

        fun feedConfig(feedConfig: FeedConfig) = apply { this.feedConfig = feedConfig }

        /** Without a feedConfig the app's own feed unit is used. */
        fun build() = BuzzAdFeed(feedConfig ?: BuzzAdBenefitBase.getInstance().config.feedConfig)
    }

    companion object {
        private const val FEED_PAGE_SIZE = 20
        const val BENEFIT_HUB_ACTIVITY = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubActivity"
        const val EXTRA_FEED_CONFIG = "com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragment.EXTRA_FEED_CONFIG"
    }
}
