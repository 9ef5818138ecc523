package com.zenvitec.buzzad.benefit.feed.benefithub.buzzbanner

import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper

/** Shows the hub's bottom banner view while its view model says so. */
class BenefitHubBuzzBannerViewHelper(
    lifecycleOwner: LifecycleOwner,
    viewModel: BenefitHubBuzzBannerViewModel,
    bannerView: BuzzBannerViewWrapper,
) {
    init {
        viewModel.bannerVisible.observe(lifecycleOwner) { visible ->
            bannerView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
