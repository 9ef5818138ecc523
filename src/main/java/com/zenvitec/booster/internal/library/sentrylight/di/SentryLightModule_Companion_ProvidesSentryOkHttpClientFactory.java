/*
 * Adapts the module's providesSentryOkHttpClient to a Provider: get() pulls the interceptor and
 * passes it on, and the static method null-checks the client it gets back. The component wraps
 * this factory in DoubleCheck and passes it to the Retrofit factory, so Retrofit shares one client
 * per component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the OkHttpClient. Its only input is the header interceptor, so the SentryConfig reaches
 * the client only through that interceptor.
 */
public final class SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory implements Factory {
  private final Provider headerInterceptorProvider;

  public SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(
      Provider<Interceptor> headerInterceptorProvider) {

    this.headerInterceptorProvider = headerInterceptorProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory create(Provider<Interceptor> headerInterceptorProvider) {
    return new SentryLightModule_Companion_ProvidesSentryOkHttpClientFactory(headerInterceptorProvider);
  }

  public static OkHttpClient providesSentryOkHttpClient(Interceptor headerInterceptor) {
    // Throws NullPointerException if the module method returns null.
    return (OkHttpClient) Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryOkHttpClient(headerInterceptor));
  }

  @Override
  public OkHttpClient get() {
    // Resolving the interceptor here may itself run providesSentryHeaderInterceptor on first use.
    return providesSentryOkHttpClient((Interceptor) headerInterceptorProvider.get());
  }
}
