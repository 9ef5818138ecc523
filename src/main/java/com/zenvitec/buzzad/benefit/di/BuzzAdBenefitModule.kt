package com.zenvitec.buzzad.benefit.di

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.game.SdkFeedGame
import com.zenvitec.buzzroulette.BuzzRoulette

object BuzzAdBenefitModule {
    fun providesBuzzRoulette(): SdkFeedGame = BuzzRoulette

    fun providesGetExternalProfileUseCase(component: BuzzAdBenefitBaseComponent): GetExternalProfileUseCase =
        component.getExternalProfileUseCase()
}
