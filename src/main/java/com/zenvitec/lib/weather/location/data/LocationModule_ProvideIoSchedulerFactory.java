package com.zenvitec.lib.weather.location.data;

import oi.z_2;

import zh.c_2;
import zh.e_2;

public final class LocationModule_ProvideIoSchedulerFactory implements c_2<z_2> {
  private final LocationModule module;

  public LocationModule_ProvideIoSchedulerFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public z_2 get() {
    return provideIoScheduler(module);
  }

  public static LocationModule_ProvideIoSchedulerFactory create(LocationModule module) {
    return new LocationModule_ProvideIoSchedulerFactory(module);
  }

  /**
   * This has the same type as the main-thread factory, so only the wiring tells the two apart.
   * Keep them unswapped.
   */
  public static z_2 provideIoScheduler(LocationModule instance) {
    return e_2.f(instance.provideIoScheduler());
  }
}
