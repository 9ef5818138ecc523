/*
 * Dagger Factory that obtains a BaseRewardUseCase by asking
 * BuzzAdBenefitModule.INSTANCE.providesBaseRewardUseCase to produce it from a
 * BuzzAdBenefitBaseComponent.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.reward.domain.BaseRewardUseCase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory implements Factory<BaseRewardUseCase> {
  private final Provider<BuzzAdBenefitBaseComponent> componentProvider;

  public BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public BaseRewardUseCase get() {
    // The component is resolved from its provider on every get and passed straight to the static
    // method, so this factory caches nothing.
    return providesBaseRewardUseCase(componentProvider.get());
  }

  public static BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory create(
      Provider<BuzzAdBenefitBaseComponent> componentProvider) {
    return new BuzzAdBenefitModule_ProvidesBaseRewardUseCaseFactory(componentProvider);
  }

  public static BaseRewardUseCase providesBaseRewardUseCase(
      BuzzAdBenefitBaseComponent component) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitModule.INSTANCE.providesBaseRewardUseCase(component));
  }
}
