/*
 * Exposes the LocationMapper from a LocationModule as a Dagger Factory. get() and the static
 * provideLocationMapper ask the module on every call, so whether one mapper is reused depends on
 * the module itself.
 */
package com.zenvitec.lib.weather.location.data;

import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationMapperFactory implements Factory<LocationMapper> {
  private final LocationModule module;

  public LocationModule_ProvideLocationMapperFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationMapper get() {
    return provideLocationMapper(module);
  }

  public static LocationModule_ProvideLocationMapperFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationMapperFactory(module);
  }

  /**
   * The component uses this to fill the locationMapper field of LocationUseCase.
   */
  public static LocationMapper provideLocationMapper(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationMapper());
  }
}
