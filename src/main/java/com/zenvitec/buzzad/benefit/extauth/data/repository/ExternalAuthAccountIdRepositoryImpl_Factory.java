/*
 * Creates ExternalAuthAccountIdRepositoryImpl objects by taking an ExternalAuthAccountIdDatasource
 * from the stored provider and handing it to the repository constructor through newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountIdRepositoryImpl_Factory implements Factory<ExternalAuthAccountIdRepositoryImpl> {
  private final Provider<ExternalAuthAccountIdDatasource> datasourceProvider;

  public ExternalAuthAccountIdRepositoryImpl_Factory(
      Provider<ExternalAuthAccountIdDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountIdRepositoryImpl get() {
    // The provider is asked on every call, and a new repository wraps whatever datasource it
    // returns.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAccountIdRepositoryImpl_Factory create(
      Provider<ExternalAuthAccountIdDatasource> datasourceProvider) {
    return new ExternalAuthAccountIdRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Lets callers that already hold a datasource skip the provider entirely.
   */
  public static ExternalAuthAccountIdRepositoryImpl newInstance(
      ExternalAuthAccountIdDatasource datasource) {
    return new ExternalAuthAccountIdRepositoryImpl(datasource);
  }
}
