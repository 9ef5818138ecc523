/*
 * Fills one inflated error layout with a title, a description and a button label, then makes the
 * container visible. Each show method picks those texts and the view model call the button makes.
 * Profile and age policy errors end the hub by setting Finish, the privacy policy error asks for
 * consent, and the server, network and unknown errors refresh.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.error

import android.view.LayoutInflater
import android.view.View
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.BuzzAdFeedTheme
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubErrorViewBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding

/**
 * The hub's full-screen error: what went wrong and the one thing the user can do about it (try
 * again, agree to the privacy policy, or leave).
 */
class BenefitHubFullscreenErrorViewHelper(
    private val theme: BuzzAdFeedTheme,
    private val container: ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding,
    private val viewModel: BenefitHubFragmentViewModel,
) {
    /**
     * Inflated once and attached to the container at construction, so every show call reuses the
     * same views and only replaces their texts and click listener.
     */
    private val errorView = ZenvitecFeedFragmentBenefitHubErrorViewBinding
        .inflate(LayoutInflater.from(container.root.context), container.root, true)

    /**
     * Only hides the container; the texts and the listener stay in place for the next show.
     */
    fun hideFullscreenErrorView() {
        container.root.visibility = View.GONE
    }

    fun showProfileNotSetErrorView() =
        show(R.string.zenvitec_feed_benefit_hub_profile_not_set_error_title, R.string.zenvitec_feed_benefit_hub_profile_not_set_error_description,
            R.string.zenvitec_feed_benefit_hub_close_button) { viewModel.setState(com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState.Finish) }

    fun showAgePolicyErrorView() =
        show(R.string.zenvitec_feed_benefit_hub_age_policy_error_title, R.string.zenvitec_feed_benefit_hub_age_policy_error_description,
            R.string.zenvitec_feed_benefit_hub_close_button) { viewModel.setState(com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubState.Finish) }

    fun showPrivacyPolicyNotGrantedErrorView() =
        show(R.string.zenvitec_feed_benefit_hub_privacy_policy_error_title, R.string.zenvitec_feed_benefit_hub_privacy_policy_error_description,
            R.string.zenvitec_privacy_policy_consent_agree) { viewModel.onPrivacyPolicyButtonClicked() }

    /**
     * Here and in showUnknownErrorView the title and description come from the theme; the other
     * errors use fixed string resources.
     */
    fun showServerErrorView() =
        show(theme.serverErrorTitle, theme.serverErrorDescription, R.string.zenvitec_feed_benefit_hub_network_error_button) { viewModel.onRefreshButtonClicked() }

    /** After a few tries the button leaves the hub instead (the view model counts them). */
    fun showNetworkErrorView(adError: Exception, retryCount: Int) =
        show(R.string.zenvitec_feed_benefit_hub_network_error_title, R.string.zenvitec_feed_benefit_hub_network_error_description,
            if (retryCount >= MAX_RETRIES) R.string.zenvitec_feed_benefit_hub_close_button else R.string.zenvitec_feed_benefit_hub_network_error_button,
        ) { viewModel.onRefreshButtonClicked() }

    fun showUnknownErrorView() =
        show(theme.serverErrorTitle, theme.serverErrorDescription, R.string.zenvitec_feed_benefit_hub_network_error_button) { viewModel.onRefreshButtonClicked() }

    /**
     * Sets a new click listener on each call and replaces the previous one, so the button acts for
     * the error shown last.
     */
    private fun show(title: Int, description: Int, button: Int, onClick: () -> Unit) {
        errorView.title.setText(title)
        errorView.description.setText(description)
        errorView.buttonTextView.setText(button)
        errorView.button.setOnClickListener { onClick() }
        container.root.visibility = View.VISIBLE
    }

    private companion object {
        /**
         * For network errors, a retryCount of 2 gives the retry label. From 3 on the label becomes
         * the close text, while the click still calls onRefreshButtonClicked.
         */
        const val MAX_RETRIES = 3
    }
}
