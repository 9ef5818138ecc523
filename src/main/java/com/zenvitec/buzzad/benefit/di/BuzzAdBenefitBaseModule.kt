/*
 * Supplies the base module's dependencies. These are Retrofit clients for the external profile and
 * base reward paths, the session repository already held by the core's auth manager, and the user
 * context use cases taken from one UserContextModule.
 */
package com.zenvitec.buzzad.benefit.di

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi
import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi
import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule
import retrofit2.Retrofit

object BuzzAdBenefitBaseModule {
    fun provideExternalProfileHttpClient(retrofit: Retrofit): ExternalProfileServiceApi =
        retrofit.create(ExternalProfileServiceApi::class.java)

    fun provideBaseRewardHttpClient(retrofit: Retrofit): BaseRewardServiceApi =
        retrofit.create(BaseRewardServiceApi::class.java)

    /**
     * Reuses the auth manager's repository, so sessions come from that one instance.
     */
    fun provideBuzzAdSessionRepository(benefitCore: BuzzAdBenefitCore): BuzzAdSessionRepository =
        benefitCore.authManager.sessionRepository

    fun provideGetUserContextUseCase(userContextModule: UserContextModule) = userContextModule.getUserContextUsecase

    fun provideClearUserContextUseCase(userContextModule: UserContextModule) = userContextModule.clearUserContextUsecase

    fun provideSetPointInfoUseCase(userContextModule: UserContextModule) = userContextModule.setPointInfoUsecase
}
