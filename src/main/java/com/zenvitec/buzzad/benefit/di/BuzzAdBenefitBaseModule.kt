package com.zenvitec.buzzad.benefit.di

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi
import retrofit2.Retrofit

object BuzzAdBenefitBaseModule {
    fun provideExternalProfileHttpClient(retrofit: Retrofit): ExternalProfileServiceApi =
        retrofit.create(ExternalProfileServiceApi::class.java)
}
