package com.zenvitec.lib.weather.location.data;

import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper;

import zh.c_2;
import zh.e_2;

public final class LocationModule_ProvideLocationMapperFactory implements c_2<LocationMapper> {
  private final LocationModule module;

  public LocationModule_ProvideLocationMapperFactory(LocationModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached here. Each get() calls provideLocationMapper on the module, so reusing one
   * mapper is up to the module.
   */
  @Override
  public LocationMapper get() {
    return provideLocationMapper(module);
  }

  public static LocationModule_ProvideLocationMapperFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationMapperFactory(module);
  }

  public static LocationMapper provideLocationMapper(LocationModule instance) {
    return e_2.f(instance.provideLocationMapper());
  }
}
