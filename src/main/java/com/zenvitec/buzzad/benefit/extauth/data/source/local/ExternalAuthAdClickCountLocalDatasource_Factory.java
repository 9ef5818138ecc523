/*
 * Builds ExternalAuthAdClickCountLocalDatasource objects over a DataStore: get() fetches the store
 * from its provider, and newInstance constructs the datasource with it.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAdClickCountLocalDatasource_Factory implements Factory<ExternalAuthAdClickCountLocalDatasource> {
  /**
   * Kept uninvoked until get() runs, so creating the factory does not touch the store.
   */
  private final Provider<DataStore> storeProvider;

  public ExternalAuthAdClickCountLocalDatasource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ExternalAuthAdClickCountLocalDatasource get() {
    // Every call constructs a new datasource; whether these share one DataStore depends only on
    // what the provider returns.
    return newInstance(storeProvider.get());
  }

  public static ExternalAuthAdClickCountLocalDatasource_Factory create(
      Provider<DataStore> storeProvider) {
    return new ExternalAuthAdClickCountLocalDatasource_Factory(storeProvider);
  }

  public static ExternalAuthAdClickCountLocalDatasource newInstance(DataStore store) {
    return new ExternalAuthAdClickCountLocalDatasource(store);
  }
}
