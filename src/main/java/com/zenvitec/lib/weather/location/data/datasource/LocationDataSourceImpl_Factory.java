/*
 * Creates LocationDataSourceImpl for Dagger from five providers: storage, the weather API,
 * language, country and a Scheduler. get() resolves each provider once per call and passes the
 * values to newInstance, which runs the constructor, so each call yields a new data source.
 */
package com.zenvitec.lib.weather.location.data.datasource;

import com.zenvitec.weather.api.WeatherServiceApi;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import dagger.internal.Factory;

public final class LocationDataSourceImpl_Factory implements Factory<LocationDataSourceImpl> {
  private final Provider<LocationStorage> locationStorageProvider;

  private final Provider<WeatherServiceApi> weatherServiceApiProvider;

  /**
   * lang and country are both Provider<String>, so the compiler cannot catch them being swapped;
   * only their position tells them apart.
   */
  private final Provider<String> langProvider;

  private final Provider<String> countryProvider;

  private final Provider<Scheduler> schedulerProvider;

  public LocationDataSourceImpl_Factory(Provider<LocationStorage> locationStorageProvider,
      Provider<WeatherServiceApi> weatherServiceApiProvider, Provider<String> langProvider,
      Provider<String> countryProvider, Provider<Scheduler> schedulerProvider) {
    this.locationStorageProvider = locationStorageProvider;
    this.weatherServiceApiProvider = weatherServiceApiProvider;
    this.langProvider = langProvider;
    this.countryProvider = countryProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public LocationDataSourceImpl get() {
    // The argument order must match the constructor exactly: storage, API, lang, country,
    // scheduler. For example, passing countryProvider third would still compile but would send the
    // country in as the language.
    return newInstance(locationStorageProvider.get(), weatherServiceApiProvider.get(), langProvider.get(), countryProvider.get(), schedulerProvider.get());
  }

  public static LocationDataSourceImpl_Factory create(Provider<LocationStorage> locationStorageProvider,
      Provider<WeatherServiceApi> weatherServiceApiProvider, Provider<String> langProvider,
      Provider<String> countryProvider, Provider<Scheduler> schedulerProvider) {
    return new LocationDataSourceImpl_Factory(locationStorageProvider, weatherServiceApiProvider, langProvider, countryProvider, schedulerProvider);
  }

  public static LocationDataSourceImpl newInstance(LocationStorage locationStorage,
      WeatherServiceApi weatherServiceApi, String lang, String country,
      Scheduler scheduler) {
    return new LocationDataSourceImpl(locationStorage, weatherServiceApi, lang, country, scheduler);
  }
}
