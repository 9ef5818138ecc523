/*
 * Wires the location feature together. A Builder collects a LocationModule and a Retrofit, and
 * build() returns a LocationComponent whose inject fills a LocationUseCase. Injection builds the
 * chain by hand: SharedPreferences go into LocationStorageImpl, then storage, the API, language,
 * country and I/O scheduler go into LocationDataSourceImpl, then that goes into
 * LocationRepositoryImpl. Nothing is cached, so each inject call creates a new chain and asks the
 * module again for every value.
 */
package com.zenvitec.lib.weather.location.domain;

import com.zenvitec.lib.weather.location.data.LocationModule;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideCountryFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideIoSchedulerFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideLanguageFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideLocationMapperFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideMainThreadFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideSharedPreferenceFactory;
import com.zenvitec.lib.weather.location.data.LocationModule_ProvideWeatherServiceApiFactory;
import com.zenvitec.lib.weather.location.data.LocationRepositoryImpl;
import com.zenvitec.lib.weather.location.data.datasource.LocationDataSourceImpl;
import com.zenvitec.lib.weather.location.data.datasource.LocationStorageImpl;
import com.zenvitec.weather.api.WeatherServiceApi;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class DaggerLocationComponent {
  private DaggerLocationComponent() {
  }

  /**
   * This is the only entry point, because the private constructor blocks direct instantiation.
   */
  public static LocationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Both setters must be called before build(). They may be called in any order, and a later call
   * replaces the earlier value.
   */
  private static final class Builder implements LocationComponent.Builder {
    private LocationModule locationModule;

    private Retrofit retrofit;

    private Builder() {
    }

    @Override
    public Builder locationModule(LocationModule locationModule) {
      // Rejects null immediately, so a null module fails here rather than at build().
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    @Override
    public Builder retrofit(Retrofit retrofit) {
      this.retrofit = Preconditions.checkNotNull(retrofit);
      return this;
    }

    @Override
    public LocationComponent build() {
      // Throws an exception naming the missing type if either setter was never called; Retrofit is
      // checked first.
      Preconditions.checkBuilderRequirement(retrofit, Retrofit.class);
      Preconditions.checkBuilderRequirement(locationModule, LocationModule.class);
      return new LocationComponentImpl(locationModule, retrofit);
    }
  }

  /**
   * Holds the module and Retrofit for its lifetime. Each private factory method below builds a
   * fresh object on every call.
   */
  private static final class LocationComponentImpl implements LocationComponent {
    private final LocationModule locationModule;

    private final Retrofit retrofit;

    private final LocationComponentImpl locationComponentImpl = this;

    private LocationComponentImpl(LocationModule locationModule, Retrofit retrofitParam) {
      this.locationModule = locationModule;
      this.retrofit = retrofitParam;
    }

    /**
     * Uses the Retrofit passed to the builder, so every WeatherServiceApi built here comes from
     * that same Retrofit.
     */
    private WeatherServiceApi weatherServiceApi() {
      return LocationModule_ProvideWeatherServiceApiFactory.provideWeatherServiceApi(locationModule, retrofit);
    }

    private LocationStorageImpl locationStorageImpl() {
      return new LocationStorageImpl(LocationModule_ProvideSharedPreferenceFactory.provideSharedPreference(locationModule));
    }

    /**
     * The argument order matches the constructor: storage, API, language, country, I/O scheduler.
     * Language and country are both Strings, so swapping them would still compile.
     */
    private LocationDataSourceImpl locationDataSourceImpl() {
      return new LocationDataSourceImpl(locationStorageImpl(), weatherServiceApi(), LocationModule_ProvideLanguageFactory.provideLanguage(locationModule), LocationModule_ProvideCountryFactory.provideCountry(locationModule), LocationModule_ProvideIoSchedulerFactory.provideIoScheduler(locationModule));
    }

    private LocationRepositoryImpl locationRepositoryImpl() {
      return new LocationRepositoryImpl(locationDataSourceImpl());
    }

    @Override
    public void inject(LocationUseCase locationUseCase) {
      injectLocationUseCase(locationUseCase);
    }

    /**
     * Sets the repository, the mapper and the main-thread scheduler in that order. Building the
     * repository first runs the whole storage and data-source chain.
     */
    private LocationUseCase injectLocationUseCase(LocationUseCase instance) {
      LocationUseCase_MembersInjector.injectRepository(instance, locationRepositoryImpl());
      LocationUseCase_MembersInjector.injectLocationMapper(instance, LocationModule_ProvideLocationMapperFactory.provideLocationMapper(locationModule));
      LocationUseCase_MembersInjector.injectMainThread(instance, LocationModule_ProvideMainThreadFactory.provideMainThread(locationModule));
      return instance;
    }
  }
}
