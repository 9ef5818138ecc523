/*
 * Builds FeedChannelRepository objects from three providers for the local source, remote source
 * and mapper. Each get() asks every provider for a value and passes them to the constructor in
 * local, remote, mapper order. create wraps providers in a new factory, while newInstance skips
 * the providers and takes the values directly.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.repository;

import com.zenvitec.buzzscreen.sdk.feed.data.model.mapper.ContentChannelResponseDataMapper;
import com.zenvitec.buzzscreen.sdk.feed.data.repository.datasource.ChannelDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedChannelRepository_Factory implements Factory {
  private final Provider<ChannelDataSource> localDataSourceProvider;

  private final Provider<ChannelDataSource> remoteDataSourceProvider;

  private final Provider<ContentChannelResponseDataMapper> mapperProvider;

  public FeedChannelRepository_Factory(
      Provider<ChannelDataSource> localDataSourceProvider,
      Provider<ChannelDataSource> remoteDataSourceProvider,
      Provider<ContentChannelResponseDataMapper> mapperProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call asks every provider again and constructs a new repository, so whether instances are
   * shared depends on the providers.
   */
  @Override
  public FeedChannelRepository get() {
    return newInstance(
        localDataSourceProvider.get(), remoteDataSourceProvider.get(), mapperProvider.get());
  }

  public static FeedChannelRepository_Factory create(
      Provider<ChannelDataSource> localDataSourceProvider,
      Provider<ChannelDataSource> remoteDataSourceProvider,
      Provider<ContentChannelResponseDataMapper> mapperProvider) {
    return new FeedChannelRepository_Factory(
        localDataSourceProvider, remoteDataSourceProvider, mapperProvider);
  }

  /**
   * Argument order must match the constructor, since both data sources share the same type and the
   * compiler cannot catch a swap.
   */
  public static FeedChannelRepository newInstance(
      ChannelDataSource localDataSource, ChannelDataSource remoteDataSource, ContentChannelResponseDataMapper mapper) {
    return new FeedChannelRepository(localDataSource, remoteDataSource, mapper);
  }
}
