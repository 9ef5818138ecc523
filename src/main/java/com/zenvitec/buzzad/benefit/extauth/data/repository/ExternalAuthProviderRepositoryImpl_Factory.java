/*
 * Creates ExternalAuthProviderRepositoryImpl objects from two ExternalAuthProviderDatasource
 * values, each drawn from its own provider, and passes them to the repository constructor in a
 * fixed order.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthProviderDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthProviderRepositoryImpl_Factory implements Factory<ExternalAuthProviderRepositoryImpl> {
  private final Provider<ExternalAuthProviderDatasource> datasourceProvider;

  /**
   * Has the same type as datasourceProvider, so the compiler cannot catch the two being swapped;
   * only their position tells them apart.
   */
  private final Provider<ExternalAuthProviderDatasource> secondDatasourceProvider;

  public ExternalAuthProviderRepositoryImpl_Factory(
      Provider<ExternalAuthProviderDatasource> datasourceProvider,
      Provider<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    this.datasourceProvider = datasourceProvider;
    this.secondDatasourceProvider = secondDatasourceProvider;
  }

  @Override
  public ExternalAuthProviderRepositoryImpl get() {
    // Order matters: the first provider's value becomes the constructor's first argument and the
    // second provider's value the second. Swapping them would hand each datasource to the other
    // slot.
    return newInstance(datasourceProvider.get(), secondDatasourceProvider.get());
  }

  public static ExternalAuthProviderRepositoryImpl_Factory create(
      Provider<ExternalAuthProviderDatasource> datasourceProvider,
      Provider<ExternalAuthProviderDatasource> secondDatasourceProvider) {
    return new ExternalAuthProviderRepositoryImpl_Factory(datasourceProvider, secondDatasourceProvider);
  }

  public static ExternalAuthProviderRepositoryImpl newInstance(
      ExternalAuthProviderDatasource datasource,
      ExternalAuthProviderDatasource secondDatasource) {
    return new ExternalAuthProviderRepositoryImpl(datasource, secondDatasource);
  }
}
