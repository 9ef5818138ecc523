/*
 * Builds FeedSessionRepository objects from a local and a remote SessionDataSource provider. get()
 * takes one value from each provider and calls newInstance, which passes them to the constructor
 * in local, remote order. create wraps the two providers in a new factory.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.repository;

import com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource.SessionDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedSessionRepository_Factory implements Factory {
  private final Provider<SessionDataSource> localDataSourceProvider;

  private final Provider<SessionDataSource> remoteDataSourceProvider;

  public FeedSessionRepository_Factory(
      Provider<SessionDataSource> localDataSourceProvider,
      Provider<SessionDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * A new repository is constructed on each call, using whatever the two providers return at that
   * moment.
   */
  @Override
  public FeedSessionRepository get() {
    return newInstance(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  public static FeedSessionRepository_Factory create(
      Provider<SessionDataSource> localDataSourceProvider,
      Provider<SessionDataSource> remoteDataSourceProvider) {
    return new FeedSessionRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }

  /**
   * Both parameters share one type, so swapping them would compile but reverse the local and
   * remote roles.
   */
  public static FeedSessionRepository newInstance(
      SessionDataSource localDataSource, SessionDataSource remoteDataSource) {
    return new FeedSessionRepository(localDataSource, remoteDataSource);
  }
}
