package com.zenvitec.buzzheadlinenews.internal.di;

import vm.h0_2;

import zh.c_2;
import zh.e_2;

public final class BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory implements c_2 {
  @Override
  public h0_2 get() {
    return providesMainDispatcher();
  }

  public static BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory create(
      ) {
    return SingletonHolder.INSTANCE;
  }

  /**
   * The component calls this directly, as get() does, so both paths go through the same module
   * method.
   */
  public static h0_2 providesMainDispatcher() {
    return e_2.f(BuzzHeadlineNewsModule.Companion.providesMainDispatcher());
  }

  /**
   * The holder class is initialized only on first use, so INSTANCE is built once and lazily.
   */
  private static final class SingletonHolder {
    private static final BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory INSTANCE = new BuzzHeadlineNewsModule_Companion_ProvidesMainDispatcherFactory();
  }
}
