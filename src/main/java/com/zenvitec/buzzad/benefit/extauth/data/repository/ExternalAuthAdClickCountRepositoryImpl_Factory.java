/*
 * Builds ExternalAuthAdClickCountRepositoryImpl objects from an
 * ExternalAuthAdClickCountDatasource, which get() obtains from the stored provider before calling
 * newInstance.
 */
package com.zenvitec.buzzad.benefit.extauth.data.repository;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAdClickCountDatasource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExternalAuthAdClickCountRepositoryImpl_Factory implements Factory<ExternalAuthAdClickCountRepositoryImpl> {
  private final Provider<ExternalAuthAdClickCountDatasource> datasourceProvider;

  public ExternalAuthAdClickCountRepositoryImpl_Factory(
      Provider<ExternalAuthAdClickCountDatasource> datasourceProvider) {
    this.datasourceProvider = datasourceProvider;
  }

  @Override
  public ExternalAuthAdClickCountRepositoryImpl get() {
    // A new repository is constructed per call, so two get() calls yield two objects even if the
    // provider returns the same datasource.
    return newInstance(datasourceProvider.get());
  }

  public static ExternalAuthAdClickCountRepositoryImpl_Factory create(
      Provider<ExternalAuthAdClickCountDatasource> datasourceProvider) {
    // The factory holds nothing beyond the provider, so separate factories over the same provider
    // behave alike.
    return new ExternalAuthAdClickCountRepositoryImpl_Factory(datasourceProvider);
  }

  public static ExternalAuthAdClickCountRepositoryImpl newInstance(
      ExternalAuthAdClickCountDatasource datasource) {
    return new ExternalAuthAdClickCountRepositoryImpl(datasource);
  }
}
