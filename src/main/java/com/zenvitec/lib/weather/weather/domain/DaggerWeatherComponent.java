/*
 * Fills the fields of a WeatherUseCase by building its dependency chain by hand. The builder
 * collects a WeatherModule and a Retrofit instance, and build() checks that both were supplied
 * before it creates the component. On each inject call the component builds a new
 * WeatherRepositoryImpl around a new WeatherDataSourceImpl. That data source gets the service API,
 * mappers, language and IO scheduler from the module's factory methods. The module and Retrofit
 * are the only state the component keeps between injections.
 */
package com.zenvitec.lib.weather.weather.domain;

import com.zenvitec.lib.weather.weather.data.WeatherModule;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideCurrentWeatherMapperFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideDailyWeatherMapperFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideHourlyWeatherMapperFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideIoSchedulerFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideLanguageFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideMainThreadFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideWeatherMapperFactory;
import com.zenvitec.lib.weather.weather.data.WeatherModule_ProvideWeatherServiceApiFactory;
import com.zenvitec.lib.weather.weather.data.WeatherRepositoryImpl;
import com.zenvitec.lib.weather.weather.data.datasource.WeatherDataSourceImpl;
import com.zenvitec.weather.api.WeatherServiceApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class DaggerWeatherComponent {
  private DaggerWeatherComponent() {
  }

  /**
   * Callers must set both retrofit and weatherModule on the returned builder before calling build,
   * or build throws.
   */
  public static WeatherComponent.Builder builder() {
    return new Builder();
  }

  private static final class WeatherComponentImpl implements WeatherComponent {
    private final WeatherComponentImpl weatherComponentImpl = this;

    private final Retrofit retrofit;

    private final WeatherModule weatherModule;

    private WeatherComponentImpl(WeatherModule weatherModuleParam, Retrofit retrofitParam) {
      this.weatherModule = weatherModuleParam;
      this.retrofit = retrofitParam;

    }

    /**
     * Nothing is cached, so every injection gets its own repository and data source objects.
     */
    private WeatherRepositoryImpl weatherRepositoryImpl() {
      return new WeatherRepositoryImpl(weatherDataSourceImpl());
    }

    private WeatherDataSourceImpl weatherDataSourceImpl() {
      // Arguments follow the data source constructor order: service API, then the current, hourly
      // and daily mappers, the language, and the IO scheduler.
      return new WeatherDataSourceImpl(weatherServiceApi(), WeatherModule_ProvideCurrentWeatherMapperFactory.provideCurrentWeatherMapper(weatherModule), WeatherModule_ProvideHourlyWeatherMapperFactory.provideHourlyWeatherMapper(weatherModule), WeatherModule_ProvideDailyWeatherMapperFactory.provideDailyWeatherMapper(weatherModule), WeatherModule_ProvideLanguageFactory.provideLanguage(weatherModule), WeatherModule_ProvideIoSchedulerFactory.provideIoScheduler(weatherModule));
    }

    private WeatherServiceApi weatherServiceApi() {
      // The module needs the Retrofit instance passed to the builder to create the API client.
      return WeatherModule_ProvideWeatherServiceApiFactory.provideWeatherServiceApi(weatherModule, retrofit);
    }

    /**
     * Values are passed straight to the static setters rather than through Provider objects, and
     * the same instance is returned so callers can chain on it.
     */
    private WeatherUseCase injectWeatherUseCase(WeatherUseCase instance) {
      WeatherUseCase_MembersInjector.injectRepository(instance, weatherRepositoryImpl());
      WeatherUseCase_MembersInjector.injectMainThread(instance, WeatherModule_ProvideMainThreadFactory.provideMainThread(weatherModule));
      WeatherUseCase_MembersInjector.injectWeatherMapper(instance, WeatherModule_ProvideWeatherMapperFactory.provideWeatherMapper(weatherModule));
      return instance;
    }

    @Override
    public void inject(WeatherUseCase weatherUseCase) {
      injectWeatherUseCase(weatherUseCase);
    }
  }

  private static final class Builder implements WeatherComponent.Builder {
    private WeatherModule weatherModule;

    private Retrofit retrofit;

    @Override
    public Builder weatherModule(WeatherModule weatherModule) {
      // A null module is rejected here, at set time, rather than later in build.
      this.weatherModule = Preconditions.checkNotNull(weatherModule);
      return this;
    }

    @Override
    public Builder retrofit(Retrofit retrofit) {
      this.retrofit = Preconditions.checkNotNull(retrofit);
      return this;
    }

    @Override
    public WeatherComponent build() {
      // Retrofit is checked first, so when both are missing the error names Retrofit.
      Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
      Preconditions.checkBuilderRequirement(weatherModule, WeatherModule.class);
      return new WeatherComponentImpl(weatherModule, retrofit);
    }
  }
}
