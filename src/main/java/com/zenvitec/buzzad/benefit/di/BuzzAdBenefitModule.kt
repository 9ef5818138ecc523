package com.zenvitec.buzzad.benefit.di

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzbenefit.BuzzBenefitConfig
import com.zenvitec.buzzroulette.BuzzRoulette

object BuzzAdBenefitModule {
    /** The feed unit is the app's own unit: its app id. */
    fun provideFeedUnitId(config: BuzzBenefitConfig): String = config.appId

    fun providesBuzzRoulette(): SdkFeedGame = BuzzRoulette

    fun providesGetExternalProfileUseCase(component: BuzzAdBenefitBaseComponent): GetExternalProfileUseCase =
        component.getExternalProfileUseCase()
}
