/*
 * Lists every state the benefit hub screen can be in as a sealed class, so a when over it has to
 * cover each case. Most states are singletons. The rest carry just the data the screen needs for
 * them, such as the loaded feed items, the remote config, the privacy policy manager for the
 * consent prompt, or the error to show.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxUnit
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.feed.benefithub.deeplink.BenefitHubDeeplinkParser
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.feed.domain.valueobject.FeedRemoteConfig
import com.zenvitec.buzzbenefit.PrivacyPolicyManager

/**
 * The benefit hub's screen states, in the order the view model moves through them. A state that
 * closes a popup carries the state it came from (beforeState); one that opens a popup carries the
 * state to go back to (returnState).
 */
sealed class BenefitHubState(open val beforeState: BenefitHubState? = null) {
    /**
     * beforeState has to be passed in and has no default. As a data class, two Created states with
     * the same beforeState are equal.
     */
    data class Created(override val beforeState: BenefitHubState?) : BenefitHubState(beforeState)

    object ProfileIsSet : BenefitHubState()

    object ProfileNotSetError : BenefitHubState()

    object UnrestrictedByFamiliesPolicy : BenefitHubState()

    object RestrictedByFamiliesPolicyError : BenefitHubState()

    class ConfigsLoaded(val feedRemoteConfig: FeedRemoteConfig) : BenefitHubState()

    object PrivacyPolicyGranted : BenefitHubState()

    class PrivacyPolicyNotGrantedError(val privacyPolicyManager: PrivacyPolicyManager) : BenefitHubState()

    class PrivacyPolicyRevokedError(val privacyPolicyManager: PrivacyPolicyManager) : BenefitHubState()

    object InitialListLoading : BenefitHubState()

    class InitialListLoaded(val feedItemList: List<FeedListItem>) : BenefitHubState()

    object CheckAdIdChanged : BenefitHubState()

    object ShowAdIdChangedDialog : BenefitHubState()

    object CheckBaseReward : BenefitHubState()

    /** message is the reward as the popup shows it, e.g. "100P". */
    class ShowBaseRewardPopup(message: String) : BenefitHubState() {
        val baseReward: String = message
    }

    /**
     * returnState is also passed up as beforeState, so code that reads beforeState on any state
     * finds where to return to. luckyBoxUnit may be null.
     */
    class ShowLuckyBoxDetailPage(val returnState: BenefitHubState, val luckyBoxUnit: LuckyBoxUnit?) : BenefitHubState(returnState)

    class CheckLuckyBoxInterstitial(val returnState: BenefitHubState) : BenefitHubState(returnState)

    class ShowLuckyBoxInterstitial(val returnState: BenefitHubState) : BenefitHubState(returnState)

    /**
     * deeplinkType defaults to None, so an Idle made without it opens nothing.
     */
    class Idle(
        override val beforeState: BenefitHubState?,
        val deeplinkType: BenefitHubDeeplinkParser.DeeplinkType = BenefitHubDeeplinkParser.DeeplinkType.None,
    ) : BenefitHubState(beforeState)

    object ListLoading : BenefitHubState()

    /**
     * The items come with the scroll target the fragment is meant to apply once they are shown.
     */
    class ListLoaded(feedItems: List<FeedListItem>, val scrollTo: BenefitHubFragment.ScrollTo) : BenefitHubState() {
        val itemList: List<FeedListItem> = feedItems
    }

    object ShowProfileBottomSheet : BenefitHubState()

    /**
     * internal, so it can only be made inside this module.
     */
    internal class ShowPopActivationModalDialog(val optInPopUseCase: OptInPopUseCase) : BenefitHubState()

    /**
     * Unlike ServerError, it can keep the state it came from; that state defaults to null.
     */
    class CampaignError(val adError: AdError, override val beforeState: BenefitHubState? = null) : BenefitHubState(beforeState)

    class ServerError(val adError: AdError) : BenefitHubState()

    /**
     * Takes any Exception, where ServerError and CampaignError take an AdError.
     */
    class NetworkError(val adError: Exception) : BenefitHubState()

    class UnknownError(val message: String) : BenefitHubState()

    object Finish : BenefitHubState()
}
