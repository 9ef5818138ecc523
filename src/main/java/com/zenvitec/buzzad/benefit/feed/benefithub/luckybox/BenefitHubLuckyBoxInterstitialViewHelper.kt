/*
 * Fills the interstitial layout from the view model's lucky box ad and shows it as a modal over
 * the hub's layout through BenefitHubPopUpViewHelper. The close button and the call-to-action
 * button both end in onBackPressed. That method only tells the view model the interstitial was
 * closed. onDestroy clears the disposables this helper was given.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.net.Uri
import androidx.fragment.app.Fragment
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding
import io.reactivex.disposables.CompositeDisposable

/** Shows the lucky box interstitial ad as a dialog over the hub; closing it returns to the hub. */
class BenefitHubLuckyBoxInterstitialViewHelper(
    private val fragment: Fragment,
    private val disposables: CompositeDisposable,
    private val binding: ZenvitecFeedFragmentBenefitHubBinding,
    private val viewModel: BenefitHubFragmentViewModel,
    private val interstitialBinding: ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding,
) {
    fun showLuckyBoxInterstitial() {
        // Reads the ad from the view model each time the interstitial is shown, so a newly loaded
        // ad is picked up.
        val nativeAd = viewModel.luckyBoxInterstitialNativeAd
        val ad = nativeAd.ad
        interstitialBinding.interstitialTitle.text = ad.title
        interstitialBinding.interstitialDescription.text = ad.description
        interstitialBinding.interstitialCtaButton.text =
            fragment.getString(R.string.zenvitec_feed_benefit_hub_ad_cta, ad.reward, ad.callToAction)
        interstitialBinding.interstitialCtaButton.setOnClickListener {
            // Reports the click to the ad, opens its page with the hub's launcher, then closes the
            // interstitial the same way the close button does.
            nativeAd.onClicked()
            viewModel.getLauncher().launch(fragment.requireContext(), Uri.parse(ad.clickUrl))
            onBackPressed()
        }
        interstitialBinding.interstitialCloseButton.setOnClickListener { onBackPressed() }
        BenefitHubPopUpViewHelper.showModalDialogWithAnimation(binding, interstitialBinding.root)
    }

    fun onBackPressed() {
        viewModel.onLuckyBoxInterstitialCloseButtonClicked()
    }

    fun onDestroy() {
        // clear() disposes every subscription added to the CompositeDisposable but leaves it open
        // for new ones, unlike dispose().
        disposables.clear()
    }
}
