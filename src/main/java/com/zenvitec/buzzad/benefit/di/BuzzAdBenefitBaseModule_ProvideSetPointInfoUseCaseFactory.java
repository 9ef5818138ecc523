/*
 * Dagger Factory that yields a SetPointInfoUsecase, built by
 * BuzzAdBenefitBaseModule.INSTANCE.provideSetPointInfoUseCase from a UserContextModule taken from
 * a provider.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.SetPointInfoUsecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory implements Factory<SetPointInfoUsecase> {
  private final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public SetPointInfoUsecase get() {
    // Every get asks the provider for the UserContextModule again and calls the module method
    // again, with no caching in this class.
    return provideSetPointInfoUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitBaseModule_ProvideSetPointInfoUseCaseFactory(userContextModuleProvider);
  }

  public static SetPointInfoUsecase provideSetPointInfoUseCase(
      UserContextModule userContextModule) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // dependents never receive a null use case from here.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideSetPointInfoUseCase(userContextModule));
  }
}
