/*
 * Injects three fields of an ArticlesLoader: a BuzzAdSessionRepository, a FetchArticleUseCase and
 * an IsRestrictedByFamiliesPolicyUseCase. The providers are captured once at construction. Each
 * injectMembers call asks every provider for a value and routes it through a static setter that
 * assigns the field directly, which requires those fields to be reachable from this package.
 */
package com.zenvitec.buzzad.benefit.core.article;

import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase;
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository;
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ArticlesLoader_MembersInjector implements MembersInjector<ArticlesLoader> {
  private final Provider<BuzzAdSessionRepository> sessionRepositoryProvider;

  private final Provider<FetchArticleUseCase> fetchArticleUseCaseProvider;

  private final Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider;

  public ArticlesLoader_MembersInjector(
      Provider<BuzzAdSessionRepository> sessionRepositoryProvider,
      Provider<FetchArticleUseCase> fetchArticleUseCaseProvider,
      Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.fetchArticleUseCaseProvider = fetchArticleUseCaseProvider;
    this.isRestrictedByFamiliesPolicyUseCaseProvider = isRestrictedByFamiliesPolicyUseCaseProvider;
  }

  public static MembersInjector<ArticlesLoader> create(Provider<BuzzAdSessionRepository> sessionRepositoryProvider, Provider<FetchArticleUseCase> fetchArticleUseCaseProvider, Provider<IsRestrictedByFamiliesPolicyUseCase> isRestrictedByFamiliesPolicyUseCaseProvider) {
    return new ArticlesLoader_MembersInjector(
            sessionRepositoryProvider,
            fetchArticleUseCaseProvider,
            isRestrictedByFamiliesPolicyUseCaseProvider);
  }

  @Override
  public void injectMembers(ArticlesLoader instance) {
    // Values are fetched and assigned one at a time in this order. If a provider's get throws, the
    // fields set before it keep their new values and the later ones stay as they were.
    injectBuzzAdSessionRepository(instance, sessionRepositoryProvider.get());
    injectFetchArticleUseCase(instance, fetchArticleUseCaseProvider.get());
    injectIsRestrictedByFamiliesPolicyUseCase(instance, isRestrictedByFamiliesPolicyUseCaseProvider.get());
  }

  /**
   * Each static injector writes a single field from a value the caller already holds, with no
   * provider involved. Null is stored unchanged.
   */
  public static void injectBuzzAdSessionRepository(ArticlesLoader instance,
      BuzzAdSessionRepository sessionRepository) {
    instance.sessionRepository = sessionRepository;
  }

  public static void injectFetchArticleUseCase(ArticlesLoader instance,
      FetchArticleUseCase fetchArticleUseCase) {
    instance.fetchArticleUseCase = fetchArticleUseCase;
  }

  public static void injectIsRestrictedByFamiliesPolicyUseCase(ArticlesLoader instance,
      IsRestrictedByFamiliesPolicyUseCase isRestrictedByFamiliesPolicyUseCase) {
    instance.isRestrictedByFamiliesPolicyUseCase = isRestrictedByFamiliesPolicyUseCase;
  }
}
