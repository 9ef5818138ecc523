/*
 * Turns a SentryConfig into an OkHttp Interceptor by delegating to the module's
 * providesSentryHeaderInterceptor. The factory holds only a provider, so the config is fetched
 * each time get() runs. Within DaggerSentryLightComponent the result is cached by DoubleCheck, so
 * that happens once per component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Interceptor from providesSentryHeaderInterceptor for the component's SentryConfig.
 * Apart from Retrofit, this is the only place the config is read.
 */
public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory implements Factory {
  private final Provider sentryConfigProvider;

  public SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(
      Provider<SentryConfig> sentryConfigProvider) {

    this.sentryConfigProvider = sentryConfigProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory create(Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(sentryConfigProvider);
  }

  public static Interceptor providesSentryHeaderInterceptor(SentryConfig sentryConfig) {
    // Throws NullPointerException if the module method returns null.
    return (Interceptor) Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryHeaderInterceptor(sentryConfig));
  }

  @Override
  public Interceptor get() {
    // Any Provider<SentryConfig> works here; the component passes an InstanceFactory, which always
    // returns the config given to its builder.
    return providesSentryHeaderInterceptor((SentryConfig) sentryConfigProvider.get());
  }
}
