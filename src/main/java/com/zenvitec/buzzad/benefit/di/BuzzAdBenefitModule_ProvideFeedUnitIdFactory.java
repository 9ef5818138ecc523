/*
 * Dagger Factory that supplies a String read from a BuzzBenefitConfig by
 * BuzzAdBenefitModule.INSTANCE.provideFeedUnitId.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzbenefit.BuzzBenefitConfig;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BuzzAdBenefitModule_ProvideFeedUnitIdFactory implements Factory<String> {
  private final Provider<BuzzBenefitConfig> configProvider;

  public BuzzAdBenefitModule_ProvideFeedUnitIdFactory(Provider<BuzzBenefitConfig> configProvider) {
    this.configProvider = configProvider;
  }

  @Override
  public String get() {
    return provideFeedUnitId(configProvider.get());
  }

  public static BuzzAdBenefitModule_ProvideFeedUnitIdFactory create(
      Provider<BuzzBenefitConfig> configProvider) {
    return new BuzzAdBenefitModule_ProvideFeedUnitIdFactory(configProvider);
  }

  public static String provideFeedUnitId(BuzzBenefitConfig config) {
    // Unlike the other provide methods here, the result is returned without
    // checkNotNullFromProvides, so a null value from the module reaches the caller unchanged.
    return BuzzAdBenefitModule.INSTANCE.provideFeedUnitId(config);
  }
}
