/*
 * Creates ExternalAuthAccountIdLocalDatasource objects backed by a DataStore, which get() takes
 * from the stored provider and newInstance passes to the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountIdLocalDatasource_Factory implements Factory<ExternalAuthAccountIdLocalDatasource> {
  private final Provider<DataStore> storeProvider;

  public ExternalAuthAccountIdLocalDatasource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ExternalAuthAccountIdLocalDatasource get() {
    // One DataStore lookup and one new datasource per call; whether the store is shared is decided
    // by the provider.
    return newInstance(storeProvider.get());
  }

  public static ExternalAuthAccountIdLocalDatasource_Factory create(
      Provider<DataStore> storeProvider) {
    return new ExternalAuthAccountIdLocalDatasource_Factory(storeProvider);
  }

  public static ExternalAuthAccountIdLocalDatasource newInstance(DataStore store) {
    return new ExternalAuthAccountIdLocalDatasource(store);
  }
}
