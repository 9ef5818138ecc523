/*
 * Dagger Factory that produces a GetUserContextUsecase by passing a provided UserContextModule to
 * BuzzAdBenefitBaseModule.INSTANCE.provideGetUserContextUseCase.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.usercontext.di.UserContextModule;
import com.zenvitec.buzzad.benefit.core.usercontext.domain.usecase.GetUserContextUsecase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory implements Factory<GetUserContextUsecase> {
  private final Provider<UserContextModule> userContextModuleProvider;

  public BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory(
      Provider<UserContextModule> userContextModuleProvider) {
    this.userContextModuleProvider = userContextModuleProvider;
  }

  @Override
  public GetUserContextUsecase get() {
    // The module is fetched from its provider on each call, so nothing is reused between gets
    // unless the provider itself returns the same object.
    return provideGetUserContextUseCase(userContextModuleProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory create(
      Provider<UserContextModule> userContextModuleProvider) {
    return new BuzzAdBenefitBaseModule_ProvideGetUserContextUseCaseFactory(userContextModuleProvider);
  }

  public static GetUserContextUsecase provideGetUserContextUseCase(
      UserContextModule userContextModule) {
    // A null use case from the module becomes a NullPointerException in checkNotNullFromProvides
    // rather than a null injection.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideGetUserContextUseCase(userContextModule));
  }
}
