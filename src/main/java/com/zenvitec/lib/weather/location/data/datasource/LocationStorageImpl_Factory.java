/*
 * Creates LocationStorageImpl for Dagger. get() takes a SharedPreferences from its provider and
 * passes it to newInstance, which calls the constructor, so every call produces a new storage
 * object over whatever preferences the provider returns.
 */
package com.zenvitec.lib.weather.location.data.datasource;

import android.content.SharedPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationStorageImpl_Factory implements Factory<LocationStorageImpl> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LocationStorageImpl_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationStorageImpl get() {
    return newInstance(preferencesProvider.get());
  }

  public static LocationStorageImpl_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new LocationStorageImpl_Factory(preferencesProvider);
  }

  public static LocationStorageImpl newInstance(SharedPreferences preferences) {
    return new LocationStorageImpl(preferences);
  }
}
