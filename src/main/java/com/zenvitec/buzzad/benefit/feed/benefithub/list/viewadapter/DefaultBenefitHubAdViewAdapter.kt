/*
 * Builds the hub's ad row as a NativeAdView with the ad layout inflated inside it. It then binds a
 * NativeAd's texts and gives the whole row and its button one shared click handler. onCreateView
 * must run before onBindView or onDestroyView, since both read the lateinit binding. Subclasses
 * reuse binding to restyle the button after calling super.onBindView.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list.viewadapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zenvitec.buzzad.benefit.feed.benefithub.list.adapter.BenefitHubAdViewAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedBenefitHubListItemAdBinding
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView

/**
 * The hub's ad view: the ad's title, description and a button with its points; a tap opens the
 * ad's page through the ad view's launcher.
 */
open class DefaultBenefitHubAdViewAdapter : BenefitHubAdViewAdapter() {
    lateinit var binding: ZenvitecFeedBenefitHubListItemAdBinding
        private set

    override fun onCreateView(context: Context, parent: ViewGroup): View {
        // The NativeAdView is the root that gets returned; inflate with attachToRoot true places
        // the layout inside it.
        nativeAdView = NativeAdView(context)
        binding = ZenvitecFeedBenefitHubListItemAdBinding.inflate(LayoutInflater.from(context), nativeAdView, true)
        // Full width, with the height taken from the content.
        nativeAdView.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return nativeAdView
    }

    override fun onBindView(nativeAd: NativeAd) {
        val ad = nativeAd.ad
        val context = binding.root.context
        binding.adTitle.text = ad.title
        binding.adDescription.text = ad.description
        // The string resource is given the reward first, then the call-to-action text.
        binding.adCtaButton.text = context.getString(R.string.zenvitec_feed_benefit_hub_ad_cta, ad.reward, ad.callToAction)
        // An ad the user already took part in gets a disabled button, but the row itself stays
        // clickable.
        binding.adCtaButton.isEnabled = !nativeAd.isParticipated
        val open = View.OnClickListener {
            // Reports the click to the ad before opening its page with the launcher currently set
            // on nativeAdView.
            nativeAd.onClicked()
            nativeAdView.launcher.launch(context, Uri.parse(ad.clickUrl))
            // The button is disabled right after the page opens, without waiting for
            // participation. The next bind resets it from isParticipated.
            binding.adCtaButton.isEnabled = false
        }
        binding.root.setOnClickListener(open)
        binding.adCtaButton.setOnClickListener(open)
    }

    /**
     * Only the click handlers are released; the views and the binding stay for the next bind.
     */
    override fun onDestroyView() {
        binding.root.setOnClickListener(null)
        binding.adCtaButton.setOnClickListener(null)
    }
}
