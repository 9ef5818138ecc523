/*
 * Builds ExternalAuthAccountAuthorizationStateRepositoryImpl objects around a datasource. get()
 * fetches the datasource from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountAuthorizationStateDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory implements Factory<ExternalAuthAccountAuthorizationStateRepositoryImpl> {
  private final Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider;

  public ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(
      Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAccountAuthorizationStateRepositoryImpl get() {
    // Each call fetches a datasource and constructs a new repository, so any reuse comes from the
    // provider, not from this factory.
    return newInstance(datasourceProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the no-argument factories here that share one
   * holder instance.
   */
  public static ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory create(
      Provider<ExternalAuthAccountAuthorizationStateDatasource> datasourceProvider) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthAccountAuthorizationStateRepositoryImpl newInstance(
      ExternalAuthAccountAuthorizationStateDatasource datasource) {
    return new ExternalAuthAccountAuthorizationStateRepositoryImpl(datasource);
  }
}
