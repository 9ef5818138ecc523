/*
 * Dagger Factory that derives a ClearUserContextUsecase from a UserContextModule supplied by a
 * provider. The construction is delegated to
 * BuzzAdBenefitBaseModule.INSTANCE.provideClearUserContextUseCase.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.ClearUserContextUsecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory implements Factory<ClearUserContextUsecase> {
  private final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public ClearUserContextUsecase get() {
    // The UserContextModule is resolved from the provider on every get, so the use case comes from
    // whatever module instance that call yields.
    return provideClearUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitBaseModule_ProvideClearUserContextUseCaseFactory(userContextModuleProvider);
  }

  public static ClearUserContextUsecase provideClearUserContextUseCase(
      UserContextModule userContextModule) {
    // checkNotNullFromProvides rejects a null result from the module method with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideClearUserContextUseCase(userContextModule));
  }
}
