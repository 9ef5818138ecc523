/*
 * Supplies the Gson from SentryLightModule.Companion.providesGson through one shared factory
 * object. Each get() calls the module again, so reuse of a single Gson comes from the DoubleCheck
 * wrapper in the component.
 */
package com.zenvitec.booster.internal.library.sentrylight.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SentryLightModule_Companion_ProvidesGsonFactory implements Factory {
  public static SentryLightModule_Companion_ProvidesGsonFactory create() {
    return SentryLightModule_Companion_ProvidesGsonFactory.InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    // Throws NullPointerException if the module method returns null.
    return (Gson) Preconditions.checkNotNullFromProvides(SentryLightModule.Companion.providesGson());
  }

  @Override
  public Gson get() {
    return providesGson();
  }

  /**
   * INSTANCE is created when create() first touches this holder class.
   */
  private abstract static class InstanceHolder {
    private static final SentryLightModule_Companion_ProvidesGsonFactory INSTANCE = new SentryLightModule_Companion_ProvidesGsonFactory();
  }
}
