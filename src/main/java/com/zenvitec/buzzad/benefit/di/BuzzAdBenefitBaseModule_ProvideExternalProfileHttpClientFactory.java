/*
 * Dagger Factory that creates an ExternalProfileServiceApi from the provided Retrofit through
 * BuzzAdBenefitBaseModule.INSTANCE.provideExternalProfileHttpClient.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.ExternalProfileServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory implements Factory<ExternalProfileServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ExternalProfileServiceApi get() {
    // Each get reads the Retrofit provider again and calls the module again; this factory holds no
    // cached client.
    return provideExternalProfileHttpClient(retrofitProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuzzAdBenefitBaseModule_ProvideExternalProfileHttpClientFactory(retrofitProvider);
  }

  public static ExternalProfileServiceApi provideExternalProfileHttpClient(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null; otherwise
    // it returns the client as is.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideExternalProfileHttpClient(retrofit));
  }
}
