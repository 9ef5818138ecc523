/*
 * Dagger Factory that supplies a BaseRewardServiceApi by passing the provided Retrofit to
 * BuzzAdBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.network.BaseRewardServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory implements Factory<BaseRewardServiceApi> {
  private final Provider<Retrofit> retrofitProvider;

  public BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BaseRewardServiceApi get() {
    // The Retrofit provider is read again on each get, and the module method runs each time.
    return provideBaseRewardHttpClient(retrofitProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BuzzAdBenefitBaseModule_ProvideBaseRewardHttpClientFactory(retrofitProvider);
  }

  public static BaseRewardServiceApi provideBaseRewardHttpClient(Retrofit retrofit) {
    // checkNotNullFromProvides returns the module's result unchanged but throws
    // NullPointerException if it is null. A missing client therefore fails here instead of at its
    // first use.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideBaseRewardHttpClient(retrofit));
  }
}
