/*
 * Fills the repository, locationMapper and mainThread fields of a LocationUseCase. injectMembers
 * resolves each of the three providers once and passes the results to the static setters, which
 * DaggerLocationComponent also calls directly with values it builds itself.
 */
package com.zenvitec.lib.weather.location.domain;

import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper;

import javax.inject.Provider;

import io.reactivex.Scheduler;

import dagger.MembersInjector;

public final class LocationUseCase_MembersInjector implements MembersInjector<LocationUseCase> {
  private final Provider<LocationRepository> repositoryProvider;

  private final Provider<LocationMapper> locationMapperProvider;

  private final Provider<Scheduler> mainThreadProvider;

  public LocationUseCase_MembersInjector(Provider<LocationRepository> repositoryProvider,
      Provider<LocationMapper> locationMapperProvider, Provider<Scheduler> mainThreadProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationMapperProvider = locationMapperProvider;
    this.mainThreadProvider = mainThreadProvider;
  }

  public static MembersInjector<LocationUseCase> create(
      Provider<LocationRepository> repositoryProvider,
      Provider<LocationMapper> locationMapperProvider,
      Provider<Scheduler> mainThreadProvider) {
    return new LocationUseCase_MembersInjector(repositoryProvider, locationMapperProvider, mainThreadProvider);
  }

  @Override
  public void injectMembers(LocationUseCase instance) {
    injectRepository(instance, repositoryProvider.get());
    injectLocationMapper(instance, locationMapperProvider.get());
    injectMainThread(instance, mainThreadProvider.get());
  }

  /**
   * Writes the field directly, so LocationUseCase must keep these fields visible to this package;
   * no null check is made.
   */
  public static void injectRepository(LocationUseCase instance, LocationRepository repository) {
    instance.repository = repository;
  }

  public static void injectLocationMapper(LocationUseCase instance, LocationMapper locationMapper) {
    instance.locationMapper = locationMapper;
  }

  public static void injectMainThread(LocationUseCase instance, Scheduler mainThread) {
    instance.mainThread = mainThread;
  }
}
