/*
 * Supplies the benefit module's dependencies: the feed unit id, the roulette game as the feed's
 * game, a Retrofit base reward client, and use cases delegated to the base component.
 */
package com.zenvitec.buzzad.benefit.di

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase
import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzbenefit.BuzzBenefitConfig
import com.zenvitec.buzzroulette.BuzzRoulette
import retrofit2.Retrofit

object BuzzAdBenefitModule {
    /** The feed unit is the app's own unit: its app id. */
    fun provideFeedUnitId(config: BuzzBenefitConfig): String = config.appId

    /**
     * The feed's game is the BuzzRoulette object itself, so every call returns the same instance.
     */
    fun providesBuzzRoulette(): SdkFeedGame = BuzzRoulette

    fun providesGetExternalProfileUseCase(component: BuzzAdBenefitBaseComponent): GetExternalProfileUseCase =
        component.getExternalProfileUseCase()

    fun provideBaseRewardHttpClient(retrofit: Retrofit): BaseRewardServiceApi =
        retrofit.create(BaseRewardServiceApi::class.java)

    fun providesBaseRewardUseCase(component: BuzzAdBenefitBaseComponent): BaseRewardUseCase =
        component.baseRewardUseCase()
}
