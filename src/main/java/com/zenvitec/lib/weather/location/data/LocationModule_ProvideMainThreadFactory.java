package com.zenvitec.lib.weather.location.data;

import oi.z_2;

import zh.c_2;
import zh.e_2;

public final class LocationModule_ProvideMainThreadFactory implements c_2<z_2> {
  private final LocationModule module;

  public LocationModule_ProvideMainThreadFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public z_2 get() {
    return provideMainThread(module);
  }

  public static LocationModule_ProvideMainThreadFactory create(LocationModule module) {
    return new LocationModule_ProvideMainThreadFactory(module);
  }

  /**
   * This has the same type as the IO scheduler. The component hands this one to LocationUseCase,
   * not to the data source.
   */
  public static z_2 provideMainThread(LocationModule instance) {
    return e_2.f(instance.provideMainThread());
  }
}
