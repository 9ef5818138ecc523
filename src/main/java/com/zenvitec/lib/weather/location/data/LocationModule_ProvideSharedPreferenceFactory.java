package com.zenvitec.lib.weather.location.data;

import android.content.SharedPreferences;

import zh.c_2;
import zh.e_2;

public final class LocationModule_ProvideSharedPreferenceFactory implements c_2<SharedPreferences> {
  private final LocationModule module;

  public LocationModule_ProvideSharedPreferenceFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreference(module);
  }

  public static LocationModule_ProvideSharedPreferenceFactory create(LocationModule module) {
    return new LocationModule_ProvideSharedPreferenceFactory(module);
  }

  /**
   * The component calls this each time it builds a LocationStorageImpl, so each storage gets
   * whatever the module returns on that call.
   */
  public static SharedPreferences provideSharedPreference(LocationModule instance) {
    return e_2.f(instance.provideSharedPreference());
  }
}
