/*
 * Exposes the main-thread Scheduler from a LocationModule as a Dagger Factory. get() delegates to
 * provideMainThread, which throws on a null result.
 */
package com.zenvitec.lib.weather.location.data;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideMainThreadFactory implements Factory<Scheduler> {
  private final LocationModule module;

  public LocationModule_ProvideMainThreadFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideMainThread(module);
  }

  public static LocationModule_ProvideMainThreadFactory create(LocationModule module) {
    return new LocationModule_ProvideMainThreadFactory(module);
  }

  /**
   * DaggerLocationComponent feeds this straight into the mainThread field of LocationUseCase.
   */
  public static Scheduler provideMainThread(LocationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainThread());
  }
}
