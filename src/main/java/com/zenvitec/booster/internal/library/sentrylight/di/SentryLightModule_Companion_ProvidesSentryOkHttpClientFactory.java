package com.zenvitec.booster.internal.library.sentrylight.di;

import javax.inject.Provider;

import wn.w_2;
import wn.z_2;

import zh.c_2;
import zh.e_2;

/**
 * Supplies the z_2 client. Its only input is the header interceptor, so the SentryConfig reaches
 * the client only through that interceptor.
 */
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements c_2 {
  private final Provider headerInterceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      Provider<w_2> headerInterceptorProvider) {

    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(Provider<w_2> headerInterceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(headerInterceptorProvider);
  }

  public static z_2 providesSentryOkHttpClient(w_2 headerInterceptor) {
    return (z_2) e_2.f(SentryLightModule.Companion.providesSentryOkHttpClient(headerInterceptor));
  }

  @Override
  public z_2 get() {
    return providesSentryOkHttpClient((w_2) headerInterceptorProvider.get());
  }
}
