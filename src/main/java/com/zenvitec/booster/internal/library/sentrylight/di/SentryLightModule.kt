/*
 * Builds the network stack that SentryLight is injected with, and SentryScope makes one component
 * reuse a single instance of each binding. The SentryConfig parsed from the DSN feeds the Retrofit
 * base URL through its host and project id, and feeds the auth header interceptor through its key.
 * That interceptor and the shared default interceptor go into the OkHttpClient. Retrofit uses this
 * client with lenient Gson and an RxJava2 call adapter to create SentryAPI, whose calls then
 * return Rx types that SentryLight subscribes to.
 */
package com.zenvitec.booster.internal.library.sentrylight.di

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig
import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import interceptors.DefaultInterceptors

@Module
abstract class SentryLightModule {
    companion object {
        @SentryScope
        @Provides
        fun providesRetrofit(gson: Gson, okHttpClient: OkHttpClient, sentryConfig: SentryConfig): Retrofit {
            return Retrofit.Builder()
                    .baseUrl("https://${sentryConfig.host}/api/${sentryConfig.projectId}/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
        }

        @SentryScope
        @Provides
        fun providesGson(): Gson {
            // Lenient mode lets Gson accept slightly malformed JSON in responses instead of
            // failing the call.
            return GsonBuilder().setLenient().create()
        }

        @SentryScope
        @Provides
        fun providesSentryHeaderInterceptor(sentryConfig: SentryConfig) = Interceptor { chain ->
            addAuthHeader(sentryConfig, chain)
        }

        @SentryScope
        @Provides
        fun providesSentryOkHttpClient(
            headerInterceptor: Interceptor
        ) = OkHttpClient.Builder()
                .addInterceptor(headerInterceptor)
                .apply {
                    addInterceptor(DefaultInterceptors.interceptor)
                }
                .build()

        @SentryScope
        @Provides
        @JvmName("providesSentryAPI\$buzz_booster_release")
        internal fun providesSentryAPI(retrofit: Retrofit): SentryAPI = retrofit.create(SentryAPI::class.java)

        private fun addAuthHeader(sentryConfig: SentryConfig, chain: Interceptor.Chain): Response {
            // The header goes on a rebuilt copy of the request, and every request through this
            // client gets it.
            val builder = chain.request().newBuilder()
            builder.addHeader("X-Sentry-Auth", "Sentry sentry_version=7,sentry_client=acme/1.0,sentry_key=${sentryConfig.sentryKey}")
            return chain.proceed(builder.build())
        }
    }
}
