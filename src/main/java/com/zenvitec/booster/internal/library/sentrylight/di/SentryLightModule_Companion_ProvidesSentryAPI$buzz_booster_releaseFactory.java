/*
 * Builds the SentryAPI from Retrofit by delegating to
 * SentryLightModule.Companion.providesSentryAPI$buzz_booster_release. It is the last link that the
 * component's SentryLight injection pulls through, and get() asks the Retrofit provider first, so
 * any Retrofit setup happens inside this call.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.zenvitec.booster.internal.library.sentrylight.network.SentryAPI;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory implements Factory {
  private final Provider retrofitProvider;

  public SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(
      Provider<Retrofit> retrofitProvider) {

    this.retrofitProvider = retrofitProvider;
  }

  public static SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory create(Provider<Retrofit> retrofitProvider) {
    return new SentryLightModule_Companion_ProvidesSentryAPI$buzz_booster_releaseFactory(retrofitProvider);
  }

  public static SentryAPI providesSentryAPI$buzz_booster_release(Retrofit retrofit) {
    // Throws NullPointerException if the module method returns null.
    return (SentryAPI) Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesSentryAPI$buzz_booster_release(retrofit));
  }

  @Override
  public SentryAPI get() {
    return providesSentryAPI$buzz_booster_release((Retrofit) retrofitProvider.get());
  }
}
