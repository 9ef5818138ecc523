/*
 * Produces ExternalAuthSessionRepositoryImpl objects: get() takes an ExternalAuthSessionDatasource
 * from the stored provider, and newInstance builds a repository around it.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthSessionRepositoryImpl_Factory implements Factory<ExternalAuthSessionRepositoryImpl> {
  private final Provider<ExternalAuthSessionDatasource> datasourceProvider;

  public ExternalAuthSessionRepositoryImpl_Factory(
      Provider<ExternalAuthSessionDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthSessionRepositoryImpl get() {
    // Asks the provider each time and builds a new repository, so this factory holds no repository
    // between calls.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthSessionRepositoryImpl_Factory create(
      Provider<ExternalAuthSessionDatasource> datasourceProvider) {
    return new ExternalAuthSessionRepositoryImpl_Factory(datasourceProvider);
  }

  /**
   * Static, so code already holding a datasource can build the repository without a factory
   * instance.
   */
  public static ExternalAuthSessionRepositoryImpl newInstance(
      ExternalAuthSessionDatasource datasource) {
    return new ExternalAuthSessionRepositoryImpl(datasource);
  }
}
