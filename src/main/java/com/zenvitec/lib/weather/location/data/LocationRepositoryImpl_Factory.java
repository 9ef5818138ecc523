/*
 * Creates LocationRepositoryImpl instances for Dagger. get() takes a LocationDataSource from its
 * provider and passes it to newInstance, so every call yields a new repository, and also a new
 * data source unless the provider reuses one.
 */
package com.zenvitec.lib.weather.location.data;

import com.zenvitec.lib.weather.location.data.datasource.LocationDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider<LocationDataSource> locationDataSourceProvider;

  public LocationRepositoryImpl_Factory(Provider<LocationDataSource> locationDataSourceProvider) {
    this.locationDataSourceProvider = locationDataSourceProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    return newInstance(locationDataSourceProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider<LocationDataSource> locationDataSourceProvider) {
    return new LocationRepositoryImpl_Factory(locationDataSourceProvider);
  }

  /**
   * A plain constructor call with no null check on the data source.
   */
  public static LocationRepositoryImpl newInstance(LocationDataSource locationDataSource) {
    return new LocationRepositoryImpl(locationDataSource);
  }
}
