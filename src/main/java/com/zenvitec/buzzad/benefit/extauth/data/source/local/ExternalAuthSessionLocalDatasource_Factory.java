/*
 * Creates ExternalAuthSessionLocalDatasource objects around a DataStore, which get() reads from
 * the stored provider before newInstance calls the constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthSessionLocalDatasource_Factory implements Factory<ExternalAuthSessionLocalDatasource> {
  private final Provider<DataStore> storeProvider;

  public ExternalAuthSessionLocalDatasource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ExternalAuthSessionLocalDatasource get() {
    // Each get() returns a new datasource; nothing is cached.
    return newInstance(storeProvider.get());
  }

  public static ExternalAuthSessionLocalDatasource_Factory create(
      Provider<DataStore> storeProvider) {
    // Builds a new factory on each call; the provider is kept, not invoked, until get() runs.
    return new ExternalAuthSessionLocalDatasource_Factory(storeProvider);
  }

  public static ExternalAuthSessionLocalDatasource newInstance(DataStore store) {
    return new ExternalAuthSessionLocalDatasource(store);
  }
}
