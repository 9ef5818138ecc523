/*
 * Fills three fields of a BuzzAdBenefit instance from Dagger providers: a PrivacyPolicyManager, a
 * GetExternalProfileUseCase and a BuzzAdBenefitRemoteConfigService. create or the constructor
 * stores the providers. injectMembers then takes one value from each provider and hands it to a
 * static setter that assigns the field directly, so those fields must be reachable from this
 * package.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.externalprofile.domain.usecase.GetExternalProfileUseCase;
import com.zenvitec.buzzbenefit.PrivacyPolicyManager;
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzAdBenefitRemoteConfigService;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuzzAdBenefit_MembersInjector implements MembersInjector<BuzzAdBenefit> {
  private final Provider<PrivacyPolicyManager> privacyPolicyManagerProvider;

  private final Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider;

  private final Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider;

  public BuzzAdBenefit_MembersInjector(
      Provider<PrivacyPolicyManager> privacyPolicyManagerProvider,
      Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider,
      Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
    this.privacyPolicyManagerProvider = privacyPolicyManagerProvider;
    this.getExternalProfileUseCaseProvider = getExternalProfileUseCaseProvider;
    this.remoteConfigServiceProvider = remoteConfigServiceProvider;
  }

  public static MembersInjector<BuzzAdBenefit> create(Provider<PrivacyPolicyManager> privacyPolicyManagerProvider, Provider<GetExternalProfileUseCase> getExternalProfileUseCaseProvider, Provider<BuzzAdBenefitRemoteConfigService> remoteConfigServiceProvider) {
    return new BuzzAdBenefit_MembersInjector(
            privacyPolicyManagerProvider,
            getExternalProfileUseCaseProvider,
            remoteConfigServiceProvider);
  }

  @Override
  public void injectMembers(BuzzAdBenefit instance) {
    // get runs on every injection, so whether values are shared depends on the providers passed
    // in. The fields are written in this fixed order, and if a get throws, fields already written
    // keep their new values.
    injectPrivacyPolicyManager(instance, privacyPolicyManagerProvider.get());
    injectGetExternalProfileUseCase(instance, getExternalProfileUseCaseProvider.get());
    injectBuzzAdBenefitRemoteConfigService(instance, remoteConfigServiceProvider.get());
  }

  /**
   * Each static setter takes a ready value, so one field can be set without touching any provider.
   * A null argument is stored as is.
   */
  public static void injectPrivacyPolicyManager(BuzzAdBenefit instance,
      PrivacyPolicyManager privacyPolicyManager) {
    instance.privacyPolicyManager = privacyPolicyManager;
  }

  public static void injectGetExternalProfileUseCase(BuzzAdBenefit instance,
      GetExternalProfileUseCase getExternalProfileUseCase) {
    instance.getExternalProfileUseCase = getExternalProfileUseCase;
  }

  public static void injectBuzzAdBenefitRemoteConfigService(BuzzAdBenefit instance,
      BuzzAdBenefitRemoteConfigService remoteConfigService) {
    instance.remoteConfigService = remoteConfigService;
  }
}
