package com.zenvitec.lib.weather.location.data;

import zh.c_2;
import zh.e_2;

public final class LocationModule_ProvideLanguageFactory implements c_2<String> {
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
   * Language and country are both plain Strings, so only the choice of factory keeps them from
   * being swapped.
   */
  public static String provideLanguage(LocationModule instance) {
    return e_2.f(instance.provideLanguage());
  }
}
