/*
 * Exposes the module's I/O Scheduler as a Dagger Factory. get() forwards to provideIoScheduler,
 * which calls the module each time and throws on a null result.
 */
package com.zenvitec.lib.weather.location.data;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
  private final LocationModule module;

  public LocationModule_ProvideIoSchedulerFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideIoScheduler(module);
  }

  public static LocationModule_ProvideIoSchedulerFactory create(LocationModule module) {
    return new LocationModule_ProvideIoSchedulerFactory(module);
  }

  /**
   * DaggerLocationComponent calls this static method directly to hand the scheduler to
   * LocationDataSourceImpl.
   */
  public static Scheduler provideIoScheduler(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIoScheduler());
  }
}
