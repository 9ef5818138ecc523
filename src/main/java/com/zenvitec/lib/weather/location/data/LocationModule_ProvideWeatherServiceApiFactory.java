/*
 * Builds the WeatherServiceApi from a LocationModule and a Retrofit instance. get() pulls a
 * Retrofit from retrofitProvider and hands both to provideWeatherServiceApi, which asks the module
 * to create the API and throws on null.
 */
package com.zenvitec.lib.weather.location.data;

import com.zenvitec.weather.api.WeatherServiceApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideWeatherServiceApiFactory implements Factory<WeatherServiceApi> {
  private final LocationModule module;

  /**
   * Read once per get(), so the Retrofit the provider yields at that moment is the one used.
   */
  private final Provider<Retrofit> retrofitProvider;

  public LocationModule_ProvideWeatherServiceApiFactory(LocationModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WeatherServiceApi get() {
    return provideWeatherServiceApi(module, retrofitProvider.get());
  }

  public static LocationModule_ProvideWeatherServiceApiFactory create(LocationModule module, Provider<Retrofit> retrofitProvider) {
    return new LocationModule_ProvideWeatherServiceApiFactory(module, retrofitProvider);
  }

  /**
   * The component also calls this directly, passing the Retrofit given to its builder.
   */
  public static WeatherServiceApi provideWeatherServiceApi(LocationModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeatherServiceApi(retrofit));
  }
}
