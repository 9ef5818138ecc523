/*
 * Supplies FetchContentChannelsUseCase objects for Dagger. Each get call pulls a
 * ContentV1Repository from the held provider and passes it to newInstance, so every call builds a
 * new use case.
 */
package com.zenvitec.buzzscreen.sdk.content.domain.usecase;

import com.zenvitec.buzzscreen.sdk.content.domain.ContentV1Repository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchContentChannelsUseCase_Factory implements Factory {
  private final Provider<ContentV1Repository> provider;

  public FetchContentChannelsUseCase_Factory(Provider<ContentV1Repository> provider) {
    this.provider = provider;
  }

  @Override
  public FetchContentChannelsUseCase get() {
    return newInstance(provider.get());
  }

  /**
   * Only wraps the provider; no repository is fetched until get runs.
   */
  public static FetchContentChannelsUseCase_Factory create(
      Provider<ContentV1Repository> provider) {
    return new FetchContentChannelsUseCase_Factory(provider);
  }

  public static FetchContentChannelsUseCase newInstance(ContentV1Repository repository) {
    return new FetchContentChannelsUseCase(repository);
  }
}
