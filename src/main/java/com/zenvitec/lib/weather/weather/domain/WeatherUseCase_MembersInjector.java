/*
 * Assigns a repository, a main-thread scheduler and a weather mapper to the matching fields of a
 * WeatherUseCase. injectMembers pulls one value from each stored Provider, in a fixed order. The
 * static inject methods let a caller such as the generated component pass ready values without
 * providers. Because the fields are assigned directly from this class, they cannot be private.
 */
package com.zenvitec.lib.weather.weather.domain;

import com.zenvitec.lib.weather.weather.presentation.mapper.WeatherMapper;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import dagger.MembersInjector;

public final class WeatherUseCase_MembersInjector implements MembersInjector<WeatherUseCase> {
  private final Provider<WeatherRepository> repositoryProvider;

  private final Provider<Scheduler> mainThreadProvider;

  private final Provider<WeatherMapper> weatherMapperProvider;

  public WeatherUseCase_MembersInjector(Provider<WeatherRepository> repositoryProvider,
      Provider<Scheduler> mainThreadProvider, Provider<WeatherMapper> weatherMapperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mainThreadProvider = mainThreadProvider;
    this.weatherMapperProvider = weatherMapperProvider;
  }

  /**
   * Equivalent to calling the constructor; the three providers are only stored here and are not
   * called until injectMembers runs.
   */
  public static MembersInjector<WeatherUseCase> create(
      Provider<WeatherRepository> repositoryProvider, Provider<Scheduler> mainThreadProvider,
      Provider<WeatherMapper> weatherMapperProvider) {
    return new WeatherUseCase_MembersInjector(repositoryProvider, mainThreadProvider, weatherMapperProvider);
  }

  @Override
  public void injectMembers(WeatherUseCase instance) {
    // Each provider's get() is called once per injection, so a provider that returns new objects
    // gives every instance its own.
    injectRepository(instance, repositoryProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
    injectWeatherMapper(instance, weatherMapperProvider.get());
  }

  /**
   * The value is stored as given, with no null check.
   */
  public static void injectRepository(WeatherUseCase instance, WeatherRepository repository) {
    instance.repository = repository;
  }

  public static void injectMainThread(WeatherUseCase instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }

  public static void injectWeatherMapper(WeatherUseCase instance, WeatherMapper weatherMapper) {
    instance.weatherMapper = weatherMapper;
  }
}
