package com.zenvitec.buzzheadlinenews.internal.di;

import vm.h0_2;

import zh.c_2;
import zh.e_2;

public final class BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory implements c_2 {
  @Override
  public h0_2 get() {
    return providesIoDispatcher();
  }

  public static BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory create() {
    return SingletonHolder.INSTANCE;
  }

  /**
   * The component calls this directly, as get() does, so both paths share the module method.
   */
  public static h0_2 providesIoDispatcher() {
    return e_2.f(BuzzHeadlineNewsModule.Companion.providesIoDispatcher());
  }

  /**
   * The holder class is initialized only on first use, so INSTANCE is built once and lazily.
   */
  private static final class SingletonHolder {
    private static final BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory INSTANCE = new BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory();
  }
}
