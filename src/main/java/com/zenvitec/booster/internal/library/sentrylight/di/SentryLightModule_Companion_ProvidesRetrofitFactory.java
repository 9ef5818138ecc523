/*
 * Adapts SentryLightModule.Companion.providesRetrofit to the Provider interface so the component
 * can build Retrofit lazily. get() resolves each input provider at call time and passes the
 * results to the static method, which rejects a null result.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;
import com.google.gson.Gson;

import javax.inject.Provider;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Retrofit from three inputs: the Gson provider, the client from okHttpClientProvider and
 * the SentryConfig.
 */
public final class SentryLightModule_Companion_ProvidesRetrofitFactory implements Factory {
  private final Provider gsonProvider;

  private final Provider okHttpClientProvider;

  private final Provider sentryConfigProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public SentryLightModule_Companion_ProvidesRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SentryConfig> sentryConfigProvider) {

    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.sentryConfigProvider = sentryConfigProvider;
  }

  public static SentryLightModule_Companion_ProvidesRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesRetrofitFactory(gsonProvider, okHttpClientProvider, sentryConfigProvider);
  }

  public static Retrofit providesRetrofit(Gson gson, OkHttpClient okHttpClient,
      SentryConfig sentryConfig) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return (Retrofit) Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesRetrofit(gson, okHttpClient, sentryConfig));
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right. The Gson is resolved first, then the OkHttpClient,
    // which builds its interceptor on first use, then the config, and only then is Retrofit
    // created.
    return providesRetrofit((Gson) gsonProvider.get(), (OkHttpClient) okHttpClientProvider.get(), (SentryConfig) sentryConfigProvider.get());
  }
}
