/*
 * Exposes the module's default coroutine dispatcher as a Dagger factory. Both get() and the static
 * method delegate to the companion provider, and create() returns one shared factory.
 */
package com.zenvitec.buzzheadlinenews.internal.di;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesDefaultDispatcher();
  }

  public static BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory create(
      ) {
    return SingletonHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesDefaultDispatcher() {
    // checkNotNullFromProvides throws if the module method returns null, so a missing dispatcher
    // fails here rather than later inside the view model.
    return Preconditions.checkNotNullFromProvides(BuzzHeadlineNewsModule.Companion.providesDefaultDispatcher());
  }

  private static final class SingletonHolder {
    private static final BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory INSTANCE = new BuzzHeadlineNewsModule_Companion_ProvidesDefaultDispatcherFactory();
  }
}
