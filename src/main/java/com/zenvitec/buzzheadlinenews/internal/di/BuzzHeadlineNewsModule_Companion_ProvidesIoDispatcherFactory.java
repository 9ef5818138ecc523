/*
 * Exposes the module's IO coroutine dispatcher as a Dagger factory whose get() and static method
 * both delegate to the companion provider; create() returns one shared factory.
 */
package com.zenvitec.buzzheadlinenews.internal.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory create() {
    return SingletonHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    // A null result from the module method causes an exception here, before any consumer receives
    // the dispatcher.
    return Preconditions.checkNotNullFromProvides(BuzzHeadlineNewsModule.Companion.providesIoDispatcher());
  }

  private static final class SingletonHolder {
    private static final BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory INSTANCE = new BuzzHeadlineNewsModule_Companion_ProvidesIoDispatcherFactory();
  }
}
