package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

/** The small ad view of the highlight sections, its button in the section's colour when it has one. */
class DefaultBenefitHubAdViewAdapterWithoutIconSmall : DefaultBenefitHubAdViewAdapter() {
    var customCtaViewBackgroundColor: Int? = null
        @JvmName("customCtaColor") set

    fun setCustomCtaViewBackgroundColor(color: Int?) {
        customCtaViewBackgroundColor = color
    }

    override fun onBindView(nativeAd: NativeAd) {
        super.onBindView(nativeAd)
        customCtaViewBackgroundColor?.let { binding.adCtaButton.setBackgroundColor(it) }
    }
}
