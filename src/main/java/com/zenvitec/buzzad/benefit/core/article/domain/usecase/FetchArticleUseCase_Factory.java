/*
 * Dagger Factory that produces FetchArticleUseCase objects, each wrapping the ArticleRepository
 * returned by the stored provider.
 */
package com.zenvitec.buzzad.benefit.core.article.domain.usecase;

import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FetchArticleUseCase_Factory implements Factory<FetchArticleUseCase> {
  private final Provider<ArticleRepository> articleRepositoryProvider;

  public FetchArticleUseCase_Factory(Provider<ArticleRepository> articleRepositoryProvider) {
    this.articleRepositoryProvider = articleRepositoryProvider;
  }

  @Override
  public FetchArticleUseCase get() {
    // No instance is kept, so each get builds a new use case around the repository the provider
    // returns for that call.
    return newInstance(articleRepositoryProvider.get());
  }

  public static FetchArticleUseCase_Factory create(
      Provider<ArticleRepository> articleRepositoryProvider) {
    return new FetchArticleUseCase_Factory(articleRepositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, with no provider involved.
   */
  public static FetchArticleUseCase newInstance(ArticleRepository articleRepository) {
    return new FetchArticleUseCase(articleRepository);
  }
}
