/*
 * Builds a BenefitHubFragmentViewModel for a ViewModelProvider. The constructor fixes the feed
 * config, entry point and three dispatchers. Every other dependency is field-injected inside
 * create, from the feed component provider registered under "BuzzAdBenefit" in
 * Injection.providerMap. create must therefore run only after that provider is registered. The
 * injected fields stay unset until create has injected them.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.app.Application
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.core.auth.AuthManager
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEnabledUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEntryUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.profile.BenefitHubProfileBannerUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.di.FeedComponentProvider
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzad.benefit.presentation.navigation.EntryPoint
import com.zenvitec.buzzbenefit.PrivacyPolicyManager
import com.zenvitec.dagger.base.Injection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher

/**
 * feedConfig serves two roles: it is passed to the view model, and it also selects which feed
 * component performs the injection.
 */
class BenefitHubFragmentViewModelFactory(
    private val feedConfig: FeedConfig,
    private val entryPoint: EntryPoint,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModelProvider.Factory {

    /**
     * Only its applicationContext is used, cast to Application for the view model.
     */
    @Inject
    lateinit var context: Context

    @Inject
    internal lateinit var optInPopUseCase: OptInPopUseCase

    /**
     * Uses setter injection and is nullable, so it is passed on unchanged and the view model gets
     * null if the component never sets it.
     */
    @set:Inject
    var getExternalProfileUseCase: GetExternalProfileUseCase? = null

    @Inject
    lateinit var remoteRetrieveTotalRewardUseCase : RemoteRetrieveTotalRewardUseCase

    @Inject
    lateinit var luckyBoxService: LuckyBoxService

    @Inject
    lateinit var authManager: AuthManager

    @Inject
    lateinit var baseRewardUseCase: BaseRewardUseCase

    @Inject
    lateinit var feedItemLoaderManager: FeedItemLoaderManager

    @Inject
    lateinit var buzzRoulette: SdkFeedGame

    @Inject
    lateinit var feedRemoteConfigService: FeedRemoteConfigService

    @Inject
    lateinit var privacyPolicyManager: PrivacyPolicyManager

    @Inject
    lateinit var feedBannerConfigRepository: FeedBannerConfigRepository

    @Inject
    lateinit var isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase

    @Inject
    lateinit var adIdChangeTrackService: AdIdChangeTrackService

    @Inject
    internal lateinit var getMissionPackEnabledUseCase: GetMissionPackEnabledUseCase

    @Inject
    internal lateinit var getMissionPackEntryUseCase: GetMissionPackEntryUseCase

    @Inject
    internal lateinit var getHasVisitedBenefitHubInThisMissionPackPeriodUseCase: GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase

    @Inject
    internal lateinit var setHasVisitedBenefitHubInThisMissionPackPeriodUseCase: SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase

    /**
     * A missing key or a null entry falls through to the elvis operator and throws, and an entry
     * of another type fails the cast.
     */
    private fun injectFeedComponent() {
        (Injection.providerMap["BuzzAdBenefit"] as FeedComponentProvider?)?.let {
            // Fills every @Inject member of this factory from the component built for feedConfig.
            it.getFeedComponent(feedConfig).inject(this)
        } ?: throw IllegalStateException("BuzzAdBenefit must be initialized first")
    }

    /**
     * The unchecked cast to T holds at runtime because the branch is taken only when modelClass
     * can hold a BenefitHubFragmentViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Injection runs on every create call, before any lateinit field is read, so each created
        // view model gets dependencies from a freshly built component.
        injectFeedComponent()
        return when {
            // isAssignableFrom passes for BenefitHubFragmentViewModel itself or any supertype. For
            // example, ViewModel::class.java passes, while an unrelated or subclass type reaches
            // the else branch and throws IllegalArgumentException. A new
            // BenefitHubProfileBannerUseCase is built for each view model rather than injected.
            modelClass.isAssignableFrom(BenefitHubFragmentViewModel::class.java) ->
                BenefitHubFragmentViewModel(
                    context.applicationContext as Application,
                    feedConfig,
                    entryPoint,
                    mainDispatcher,
                    ioDispatcher,
                    defaultDispatcher,
                    BenefitHubProfileBannerUseCase(),
                    feedRemoteConfigService,
                    luckyBoxService,
                    baseRewardUseCase,
                    privacyPolicyManager,
                    authManager,
                    feedItemLoaderManager,
                    optInPopUseCase,
                    buzzRoulette,
                    getExternalProfileUseCase,
                    feedBannerConfigRepository,
                    remoteRetrieveTotalRewardUseCase,
                    isRestrictedByFamiliesPolicyUseCase,
                    adIdChangeTrackService,
                    getMissionPackEnabledUseCase,
                    getMissionPackEntryUseCase,
                    getHasVisitedBenefitHubInThisMissionPackPeriodUseCase,
                    setHasVisitedBenefitHubInThisMissionPackPeriodUseCase,
                ) as T

            else -> throw IllegalArgumentException()
        }
    }
}
