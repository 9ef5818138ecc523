/*
 * Exposes the Context held by a LocationModule as a Dagger Factory. get() forwards to the static
 * provideContext, which asks the module again on every call and throws if the module returns null.
 */
package com.zenvitec.lib.weather.location.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideContextFactory implements Factory<Context> {
  private final LocationModule module;

  public LocationModule_ProvideContextFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LocationModule_ProvideContextFactory create(LocationModule module) {
    return new LocationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
