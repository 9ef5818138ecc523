/*
 * Fills four package-visible fields of a BuzzAdBenefitBase from providers given at construction:
 * core, config, remote config and notification permission helper. injectMembers pulls one value
 * from each provider and writes it through a matching static setter. The static setters can also
 * be called alone to set a single field. Providers are not resolved until injectMembers runs, so
 * their own caching decides whether repeated injections share objects.
 */
package com.zenvitec.buzzad.benefit;

import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitBaseConfig;
import com.zenvitec.buzzad.benefit.config.BuzzAdBenefitRemoteConfig;
import com.zenvitec.buzzad.benefit.core.BuzzAdBenefitCore;
import com.zenvitec.buzzscreen.sdk.permission.notification.PostNotificationPermissionHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BuzzAdBenefitBase_MembersInjector implements MembersInjector {
  private final Provider<BuzzAdBenefitCore> coreProvider;

  private final Provider<BuzzAdBenefitBaseConfig> configProvider;

  private final Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider;

  private final Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider;

  public BuzzAdBenefitBase_MembersInjector(Provider<BuzzAdBenefitCore> coreProvider,
      Provider<BuzzAdBenefitBaseConfig> configProvider,
      Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider,
      Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    this.coreProvider = coreProvider;
    this.configProvider = configProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.postNotificationPermissionHelperProvider = postNotificationPermissionHelperProvider;
  }

  /**
   * Returns the raw MembersInjector type, so a caller that wants the typed injectMembers overload
   * must hold the concrete class or cast.
   */
  public static MembersInjector create(Provider<BuzzAdBenefitCore> coreProvider,
      Provider<BuzzAdBenefitBaseConfig> configProvider,
      Provider<BuzzAdBenefitRemoteConfig> remoteConfigProvider,
      Provider<PostNotificationPermissionHelper> postNotificationPermissionHelperProvider) {
    return new BuzzAdBenefitBase_MembersInjector(coreProvider, configProvider, remoteConfigProvider, postNotificationPermissionHelperProvider);
  }

  /**
   * Untyped entry from the MembersInjector interface. Passing anything other than a BuzzAdBenefitBase throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((BuzzAdBenefitBase) instance);
  }

  /**
   * Fields are set in a fixed order, core first, and each provider's get() runs just before its
   * setter. A provider that throws therefore leaves the earlier fields set and the later ones
   * untouched.
   */
  public void injectMembers(BuzzAdBenefitBase instance) {
    injectCore(instance, coreProvider.get());
    injectConfig(instance, configProvider.get());
    injectBuzzAdBenefitRemoteConfig(instance, remoteConfigProvider.get());
    injectPostNotificationPermissionHelper(instance, postNotificationPermissionHelperProvider.get());
  }

  /**
   * The setters write the field directly with no null check, so a null from a provider is stored
   * as is.
   */
  public static void injectCore(BuzzAdBenefitBase instance, BuzzAdBenefitCore core) {
    instance.core = core;
  }

  public static void injectConfig(BuzzAdBenefitBase instance, BuzzAdBenefitBaseConfig config) {
    instance.config = config;
  }

  public static void injectBuzzAdBenefitRemoteConfig(BuzzAdBenefitBase instance,
      BuzzAdBenefitRemoteConfig buzzAdBenefitRemoteConfig) {
    instance.buzzAdBenefitRemoteConfig = buzzAdBenefitRemoteConfig;
  }

  public static void injectPostNotificationPermissionHelper(BuzzAdBenefitBase instance,
      PostNotificationPermissionHelper postNotificationPermissionHelper) {
    instance.postNotificationPermissionHelper = postNotificationPermissionHelper;
  }
}
