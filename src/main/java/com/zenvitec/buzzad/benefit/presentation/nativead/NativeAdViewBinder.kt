package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Intent
import android.net.Uri
import android.view.View
import com.zenvitec.buzzad.benefit.presentation.media.BuzzMediaViewInternal
import com.zenvitec.buzzad.benefit.presentation.media.CtaView

/**
 * Binds a native ad into its view: the creative into the media view, the reward state into the
 * CTA, and a click on any clickable view (the CTA and media view included) to the ad's landing.
 */
class NativeAdViewBinder private constructor(
    private val nativeAdView: NativeAdViewInternal,
    private val mediaView: BuzzMediaViewInternal,
    private val clickableViews: List<View>,
    private val ctaView: CtaView?,
) {
    fun bind(nativeAd: NativeAd) {
        mediaView.setAd(nativeAd.ad)
        renderCta(nativeAd)
        (clickableViews + listOfNotNull(ctaView, mediaView)).forEach { view ->
            view.setOnClickListener { onClick(nativeAd) }
        }
        nativeAd.onImpressed()
    }

    private fun onClick(nativeAd: NativeAd) {
        nativeAd.onClicked()
        renderCta(nativeAd)
        val landing = Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.ad.clickUrl))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        nativeAdView.context.startActivity(landing)
    }

    private fun renderCta(nativeAd: NativeAd) {
        val cta = ctaView ?: return
        val callToAction = nativeAd.ad.callToAction
        when {
            nativeAd.isParticipated -> cta.renderViewParticipatedState(callToAction)
            nativeAd.ad.reward > 0 -> cta.renderViewRewardAvailableState(callToAction, nativeAd.ad.reward)
            else -> cta.renderViewRewardNotAvailableState(callToAction)
        }
    }

    class Builder(private val nativeAdView: NativeAdViewInternal, private val mediaView: BuzzMediaViewInternal) {
        private val clickableViews = mutableListOf<View>()
        private var ctaView: CtaView? = null

        fun addClickableView(view: View) = apply { clickableViews += view }
        fun ctaView(ctaView: CtaView?) = apply { this.ctaView = ctaView }
        fun build() = NativeAdViewBinder(nativeAdView, mediaView, clickableViews.toList(), ctaView)
    }
}
