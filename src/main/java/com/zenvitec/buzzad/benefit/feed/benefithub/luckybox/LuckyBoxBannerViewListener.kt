/*
 * Shows the banner once an ad loads and removes it from layout when loading fails; clicks are
 * ignored.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.view.View

import com.zenvitec.buzzsdkmediator.buzzbanner.AdError
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewListener
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper

internal class LuckyBoxBannerViewListener(
    private val bannerView: BuzzBannerViewWrapper,
) : BuzzBannerViewListener {
    override fun onClicked() {}

    override fun onLoaded() {
        bannerView.visibility = View.VISIBLE
    }

    override fun onFailed(adError: AdError) {
        // GONE rather than INVISIBLE, so a failed banner takes up no space.
        bannerView.visibility = View.GONE
    }
}
