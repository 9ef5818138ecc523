/*
 * Supplies HeadlineNewsRemoteDataSource objects for the dependency graph: get() and newInstance()
 * each build a fresh instance with no arguments, while create() returns one shared factory held by
 * a lazily loaded holder class.
 */
package com.zenvitec.buzzheadlinenews.internal.data.source;

import dagger.internal.Factory;

public final class HeadlineNewsRemoteDataSource_Factory implements Factory<HeadlineNewsRemoteDataSource> {
  @Override
  public HeadlineNewsRemoteDataSource get() {
    return newInstance();
  }

  public static HeadlineNewsRemoteDataSource_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static HeadlineNewsRemoteDataSource newInstance() {
    return new HeadlineNewsRemoteDataSource();
  }

  private static final class SingletonHolder {
    private static final HeadlineNewsRemoteDataSource_Factory INSTANCE = new HeadlineNewsRemoteDataSource_Factory();
  }
}
