/*
 * Exposes the module's SharedPreferences as a Dagger Factory. get() forwards to
 * provideSharedPreference, which asks the module on every call and throws if it returns null.
 */
package com.zenvitec.lib.weather.location.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideSharedPreferenceFactory implements Factory<SharedPreferences> {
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
   * The component passes the result directly into the LocationStorageImpl constructor each time it
   * builds storage.
   */
  public static SharedPreferences provideSharedPreference(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSharedPreference());
  }
}
