/*
 * Creates GetHeadlineNewsUseCase objects from a repository provider: get() asks the provider for a
 * repository and passes it to newInstance, building a new use case per call.
 */
package com.zenvitec.buzzheadlinenews.internal.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GetHeadlineNewsUseCase_Factory implements Factory<GetHeadlineNewsUseCase> {
  private final Provider<HeadlineNewsRepository> repositoryProvider;

  public GetHeadlineNewsUseCase_Factory(Provider<HeadlineNewsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetHeadlineNewsUseCase get() {
    // The repository is fetched at call time, so the provider's own scoping decides whether use
    // cases share one.
    return newInstance(repositoryProvider.get());
  }

  public static GetHeadlineNewsUseCase_Factory create(
      Provider<HeadlineNewsRepository> repositoryProvider) {
    return new GetHeadlineNewsUseCase_Factory(repositoryProvider);
  }

  public static GetHeadlineNewsUseCase newInstance(HeadlineNewsRepository repository) {
    return new GetHeadlineNewsUseCase(repository);
  }
}
