/*
 * Dagger Factory that obtains a BuzzAdSessionRepository from a BuzzAdBenefitCore by calling
 * provideBuzzAdSessionRepository on BuzzAdBenefitBaseModule.INSTANCE.
 */
package com.zenvitec.buzzad.benefit.di;

import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory implements Factory<BuzzAdSessionRepository> {
  private final Provider<BuzzAdBenefitCore> benefitCoreProvider;

  public BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory(
      Provider<BuzzAdBenefitCore> benefitCoreProvider) {
    this.benefitCoreProvider = benefitCoreProvider;
  }

  @Override
  public BuzzAdSessionRepository get() {
    // The core is fetched from its provider on each call, and the module method runs again each
    // time. This factory stores no result.
    return provideBuzzAdSessionRepository(benefitCoreProvider.get());
  }

  public static BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory create(
      Provider<BuzzAdBenefitCore> benefitCoreProvider) {
    return new BuzzAdBenefitBaseModule_ProvideBuzzAdSessionRepositoryFactory(benefitCoreProvider);
  }

  public static BuzzAdSessionRepository provideBuzzAdSessionRepository(
      BuzzAdBenefitCore benefitCore) {
    // If the module returns null for the repository, checkNotNullFromProvides throws
    // NullPointerException instead of handing null to dependents.
    return Preconditions.checkNotNullFromProvides(BuzzAdBenefitBaseModule.INSTANCE.provideBuzzAdSessionRepository(benefitCore));
  }
}
