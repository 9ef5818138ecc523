/*
 * Fills a native ad's views and wires their clicks. bind sets the creative, title and description,
 * draws the CTA for the ad's reward state, gives every clickable view one shared click handler,
 * then reports the impression. A click reports itself to the ad, redraws the CTA with the state
 * that report leaves, and opens the ad's click URL from the ad view's context. Builder gathers the
 * optional views and copies the clickable list at build, so views added to the builder afterwards
 * don't reach a binder already built.
 */
package com.zenvitec.buzzad.benefit.presentation.nativead

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zenvitec.buzzad.benefit.presentation.media.BuzzMediaViewInternal
import com.zenvitec.buzzad.benefit.presentation.media.CtaView

/**
 * Binds a native ad into its view: the creative into the media view, its title and description
 * into their text views, the reward state into the CTA, and a click on any clickable view (the CTA and media view included) to the ad's landing.
 */
class NativeAdViewBinder private constructor(
    private val nativeAdView: NativeAdViewInternal,
    private val mediaView: BuzzMediaViewInternal,
    private val clickableViews: List<View>,
    private val ctaView: CtaView?,
    private val titleTextView: TextView?,
    private val descriptionTextView: TextView?,
    private val iconImageView: ImageView?,
) {
    fun bind(nativeAd: NativeAd) {
        mediaView.setAd(nativeAd.ad)
        titleTextView?.text = nativeAd.ad.title
        descriptionTextView?.text = nativeAd.ad.description
        renderCta(nativeAd)
        (clickableViews + listOfNotNull(ctaView, mediaView, titleTextView, descriptionTextView, iconImageView)).forEach { view ->
            view.setOnClickListener { onClick(nativeAd) }
        }
        // The impression is reported only after every view is filled and wired.
        nativeAd.onImpressed()
    }

    private fun onClick(nativeAd: NativeAd) {
        nativeAd.onClicked()
        // Redrawn after onClicked, so the CTA shows whatever participation state the click left on
        // the ad.
        renderCta(nativeAd)
        val landing = Intent(Intent.ACTION_VIEW, Uri.parse(nativeAd.ad.clickUrl))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        nativeAdView.context.startActivity(landing)
    }

    private fun renderCta(nativeAd: NativeAd) {
        val cta = ctaView ?: return
        val callToAction = nativeAd.ad.callToAction
        when {
            // Participation wins over reward: a participated ad with reward 500 still shows the
            // participated state, and an unparticipated ad with reward 0 or less shows the
            // no-reward state.
            nativeAd.isParticipated -> cta.renderViewParticipatedState(callToAction)
            nativeAd.ad.reward > 0 -> cta.renderViewRewardAvailableState(callToAction, nativeAd.ad.reward)
            else -> cta.renderViewRewardNotAvailableState(callToAction)
        }
    }

    class Builder(private val nativeAdView: NativeAdViewInternal, private val mediaView: BuzzMediaViewInternal) {
        private val clickableViews = mutableListOf<View>()
        private var ctaView: CtaView? = null
        private var titleTextView: TextView? = null
        private var descriptionTextView: TextView? = null
        private var iconImageView: ImageView? = null

        fun addClickableView(view: View) = apply { clickableViews += view }
        fun ctaView(ctaView: CtaView?) = apply { this.ctaView = ctaView }
        fun titleTextView(titleTextView: TextView?) = apply { this.titleTextView = titleTextView }
        fun descriptionTextView(descriptionTextView: TextView?) = apply { this.descriptionTextView = descriptionTextView }
        fun iconImageView(iconImageView: ImageView?) = apply { this.iconImageView = iconImageView }
        fun build() = NativeAdViewBinder(
            nativeAdView, mediaView, clickableViews.toList(), ctaView, titleTextView, descriptionTextView, iconImageView,
        )
    }
}
