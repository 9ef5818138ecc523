package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.dto.SentryConfig;

import javax.inject.Provider;

import wn.w_2;

import zh.c_2;
import zh.e_2;

/**
 * Supplies the w_2 value from providesSentryHeaderInterceptor for the component's SentryConfig.
 * Apart from Retrofit, this is the only place the config is read.
 */
public final class SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory implements c_2 {
  private final Provider sentryConfigProvider;

  public SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(
      Provider<SentryConfig> sentryConfigProvider) {

    this.sentryConfigProvider = sentryConfigProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory create(Provider<SentryConfig> sentryConfigProvider) {
    return new SentryLightModule_Companion_ProvidesSentryHeaderInterceptorFactory(sentryConfigProvider);
  }

  public static w_2 providesSentryHeaderInterceptor(SentryConfig sentryConfig) {
    return (w_2) e_2.f(SentryLightModule.Companion.providesSentryHeaderInterceptor(sentryConfig));
  }

  @Override
  public w_2 get() {
    return providesSentryHeaderInterceptor((SentryConfig) sentryConfigProvider.get());
  }
}
