/*
 * Supplies ExternalAuthProviderLocalDatasource objects, each wrapping the DataStore that get()
 * obtains from the stored provider and passes through newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.local;

import com.zenvitec.buzzad.benefit.core.io.DataStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthProviderLocalDatasource_Factory implements Factory<ExternalAuthProviderLocalDatasource> {
  private final Provider<DataStore> storeProvider;

  public ExternalAuthProviderLocalDatasource_Factory(Provider<DataStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public ExternalAuthProviderLocalDatasource get() {
    // The provider is queried on each call, and a new datasource is built around the returned
    // store.
    return newInstance(storeProvider.get());
  }

  public static ExternalAuthProviderLocalDatasource_Factory create(
      Provider<DataStore> storeProvider) {
    return new ExternalAuthProviderLocalDatasource_Factory(storeProvider);
  }

  /**
   * Callable directly when a DataStore is already available, bypassing the provider.
   */
  public static ExternalAuthProviderLocalDatasource newInstance(DataStore store) {
    return new ExternalAuthProviderLocalDatasource(store);
  }
}
