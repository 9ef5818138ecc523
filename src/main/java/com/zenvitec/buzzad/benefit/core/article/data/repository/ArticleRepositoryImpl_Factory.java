/*
 * Dagger Factory that builds an ArticleRepositoryImpl. get resolves the ArticleDataSource from its
 * provider and passes it to newInstance.
 */
package com.zenvitec.buzzad.benefit.core.article.data.repository;

import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleDataSource;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleRepositoryImpl_Factory implements Factory<ArticleRepositoryImpl> {
  private final Provider<ArticleDataSource> articleDataSourceProvider;

  public ArticleRepositoryImpl_Factory(Provider<ArticleDataSource> articleDataSourceProvider) {
    this.articleDataSourceProvider = articleDataSourceProvider;
  }

  @Override
  public ArticleRepositoryImpl get() {
    // Nothing is cached here, so each get resolves the data source again and constructs a new
    // repository.
    return newInstance(articleDataSourceProvider.get());
  }

  public static ArticleRepositoryImpl_Factory create(Provider<ArticleDataSource> articleDataSourceProvider) {
    return new ArticleRepositoryImpl_Factory(articleDataSourceProvider);
  }

  public static ArticleRepositoryImpl newInstance(ArticleDataSource articleDataSource) {
    return new ArticleRepositoryImpl(articleDataSource);
  }
}
