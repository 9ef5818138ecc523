package com.zenvitec.lib.weather.location.data;

import android.content.Context;

import zh.c_2;
import zh.e_2;

/**
 * Supplies the module's Context. get() keeps no copy, so every call asks the module again.
 */
public final class LocationModule_ProvideContextFactory implements c_2<Context> {
  private final LocationModule module;

  public LocationModule_ProvideContextFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static LocationModule_ProvideContextFactory create(LocationModule module) {
    return new LocationModule_ProvideContextFactory(module);
  }

  public static Context provideContext(LocationModule instance) {
    return e_2.f(instance.provideContext());
  }
}
