/*
 * Exposes the country String of a LocationModule as a Dagger Factory. get() forwards to
 * provideCountry, which queries the module on each call, stores nothing, and throws if the module
 * returns null.
 */
package com.zenvitec.lib.weather.location.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideCountryFactory implements Factory<String> {
  private final LocationModule module;

  public LocationModule_ProvideCountryFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCountry(module);
  }

  public static LocationModule_ProvideCountryFactory create(LocationModule module) {
    return new LocationModule_ProvideCountryFactory(module);
  }

  public static String provideCountry(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCountry());
  }
}
