/*
 * Builds the objects that one feed unit's screens need and assigns them into the hub view-model
 * factory, the section feed factory, the mission pack state handler, and the mission pack and
 * lucky box activities. Its inputs are the unit's FeedConfig, the SDK-wide BuzzAdBenefitComponent,
 * which supplies context, Retrofit and shared use cases, and the FeedItemLoaderManager that is
 * passed on to the hub. Two lazily built objects are shared by every inject call on one instance:
 * the remote config service and the mission pack repository. Objects made with a constructor call
 * inside an inject method, including each LuckyBoxService, are created anew on every call, so
 * screens injected from one component do not share them.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.di

import android.content.Context
import com.zenvitec.buzzad.benefit.base.internal.luckybox.presentation.LuckyBoxService
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitComponent
import com.zenvitec.buzzad.benefit.di.BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModelFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.adid.AdIdChangeTrackService
import com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection.SectionFeedComponentFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxActivity
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxActivityViewModelFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.MissionPackSISHandler
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.MissionPackRepositoryImpl
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.local.LocalDataSourceImpl
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackApi
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.data.remote.MissionPackRemoteDataSourceImpl
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.CompleteMissionTaskUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetHasVisitedMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackDetailUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEnabledUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackEntryUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.GetMissionPackIdUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.domain.usecase.SetHasVisitedMissionPackUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivity
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivityViewModelFactory
import com.zenvitec.buzzad.benefit.feed.benefithub.popmodal.OptInPopUseCase
import com.zenvitec.buzzad.benefit.feed.benefithub.usecase.RemoteRetrieveTotalRewardUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedBannerConfigRepository
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedItemLoaderManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedRemoteConfigService
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigCacheDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.data.datasource.FeedRemoteConfigDefaultDataSource
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedRemoteConfigUseCase
import com.zenvitec.buzzad.benefit.core.io.DataStore
import com.zenvitec.buzzroulette.BuzzRoulette

/**
 * One feed unit's objects, made by hand the way Dagger would inject them: the hub's view-model
 * factory, the mission pack screen and the lucky box screen get theirs from here.
 */
class FeedComponent(
    private val feedConfig: FeedConfig,
    private val component: BuzzAdBenefitComponent,
    private val feedItemLoaderManager: FeedItemLoaderManager,
) {
    /**
     * Read once, when the component is constructed. Every SharedPreferences file opened below
     * comes from this context.
     */
    private val context: Context = component.context
    /**
     * Also read once at construction. The mission pack API is created from it the first time the
     * repository is needed.
     */
    private val retrofit = component.retrofit
    /**
     * This is a getter rather than a stored value, so the SDK singleton's core is looked up each
     * time it is read. Here that is each hub injection, not construction.
     */
    private val core get() = com.zenvitec.buzzad.benefit.BuzzAdBenefitBase.getInstance().core

    /**
     * Built on first use and then reused: the hub factory, its banner config repository, the
     * section feed factory and the lucky box factory all receive this same instance. Its cache
     * data source is backed by the private preferences file zenvitec_feed_config. The name is
     * fixed, so components for different units open the same file.
     */
    private val feedRemoteConfigService by lazy {
        FeedRemoteConfigService(
            feedConfig.unitId,
            FeedRemoteConfigUseCase(
                feedConfig.unitId,
                FeedRemoteConfigCacheDataSource(DataStore(context.getSharedPreferences("zenvitec_feed_config", Context.MODE_PRIVATE))),
                FeedRemoteConfigDefaultDataSource(),
            ),
        )
    }

    /**
     * One repository per component, created on first use, backs every mission pack use case below.
     * The hub factory, the state handler and the mission pack activity therefore go through the
     * same mission_pack preferences store and the same Retrofit-created MissionPackApi.
     */
    private val missionPackRepository by lazy {
        MissionPackRepositoryImpl(
            LocalDataSourceImpl(context.getSharedPreferences("mission_pack", Context.MODE_PRIVATE)),
            MissionPackRemoteDataSourceImpl(retrofit.create(MissionPackApi::class.java)),
        )
    }

    /**
     * Sets the hub factory's fields. The preference-backed objects come from the two lazy
     * properties, and the SDK-wide ones come from component or its base component.
     */
    fun inject(factory: BenefitHubFragmentViewModelFactory) {
        factory.context = context
        factory.optInPopUseCase = OptInPopUseCase(feedConfig)
        factory.getExternalProfileUseCase = component.buzzAdBenefitBaseComponent.externalProfileUseCase
        factory.remoteRetrieveTotalRewardUseCase = RemoteRetrieveTotalRewardUseCase(feedConfig.unitId)
        // The hub gets a new LuckyBoxService here. The mission pack and lucky box activities each
        // get their own from their inject calls.
        factory.luckyBoxService = LuckyBoxService()
        factory.authManager = core.authManager
        // The static provider on the generated Dagger module factory is called directly with the
        // base component. The use case is produced without a Dagger graph for this class.
        factory.baseRewardUseCase =
            BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory.providesBaseRewardUseCase(component.buzzAdBenefitBaseComponent)
        factory.feedItemLoaderManager = feedItemLoaderManager
        // BuzzRoulette is assigned as the object itself, not as a new instance.
        factory.buzzRoulette = BuzzRoulette
        factory.feedRemoteConfigService = feedRemoteConfigService
        factory.privacyPolicyManager = component.buzzAdBenefitBaseComponent.privacyPolicyManager()
        // This wraps the same feedRemoteConfigService assigned just above, so the banner config
        // and the factory read one service.
        factory.feedBannerConfigRepository = FeedBannerConfigRepository(feedRemoteConfigService)
        factory.isRestrictedByFamiliesPolicyUseCase = component.isRestrictedByFamiliesPolicyUseCase
        factory.adIdChangeTrackService = AdIdChangeTrackService(context)
        // These four use cases are built over the lazy missionPackRepository, which the mission
        // pack activity's use cases also use.
        factory.getMissionPackEnabledUseCase = GetMissionPackEnabledUseCase(missionPackRepository)
        factory.getMissionPackEntryUseCase = GetMissionPackEntryUseCase(missionPackRepository)
        factory.getHasVisitedBenefitHubInThisMissionPackPeriodUseCase = GetHasVisitedBenefitHubInThisMissionPackPeriodUseCase(missionPackRepository)
        factory.setHasVisitedBenefitHubInThisMissionPackPeriodUseCase = SetHasVisitedBenefitHubInThisMissionPackPeriodUseCase(missionPackRepository)
    }

    /**
     * The section feed factory receives the same remote config service instance as the hub
     * factory.
     */
    fun inject(factory: SectionFeedComponentFactory) {
        factory.sectionFeedRemoteConfigService = feedRemoteConfigService
    }

    /**
     * The state handler needs only the mission pack ID lookup, built over the same shared
     * repository.
     */
    fun inject(handler: MissionPackSISHandler) {
        handler.getMissionPackIdUseCase = GetMissionPackIdUseCase(missionPackRepository)
    }

    /**
     * Each call builds a new view-model factory with five use cases over the shared repository and
     * its own LuckyBoxService.
     */
    fun inject(activity: MissionPackActivity) {
        activity.viewModelFactory = MissionPackActivityViewModelFactory(
            GetMissionPackDetailUseCase(missionPackRepository),
            CompleteMissionTaskUseCase(missionPackRepository),
            CompleteMissionPackUseCase(missionPackRepository),
            GetHasVisitedMissionPackUseCase(missionPackRepository),
            SetHasVisitedMissionPackUseCase(missionPackRepository),
            LuckyBoxService(),
        )
    }

    /**
     * The lucky box factory pairs a new LuckyBoxService and a new reward use case for this unit
     * with the shared remote config service.
     */
    fun inject(activity: LuckyBoxActivity) {
        activity.viewModelFactory = LuckyBoxActivityViewModelFactory(
            LuckyBoxService(),
            feedRemoteConfigService,
            RemoteRetrieveTotalRewardUseCase(feedConfig.unitId),
        )
    }
}
