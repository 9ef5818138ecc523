/*
 * Exposes the module's language String as a Dagger Factory. get() forwards to provideLanguage,
 * which queries the module on each call and throws on null.
 */
package com.zenvitec.lib.weather.location.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLanguageFactory implements Factory<String> {
  private final LocationModule module;

  public LocationModule_ProvideLanguageFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideLanguage(module);
  }

  public static LocationModule_ProvideLanguageFactory create(LocationModule module) {
    return new LocationModule_ProvideLanguageFactory(module);
  }

  /**
   * The component passes this value as the lang argument of LocationDataSourceImpl.
   */
  public static String provideLanguage(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLanguage());
  }
}
