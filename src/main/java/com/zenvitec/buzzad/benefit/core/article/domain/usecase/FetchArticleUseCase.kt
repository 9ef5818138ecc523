package com.zenvitec.buzzad.benefit.core.article.domain.usecase

import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository

/** Fetches articles from the article repository. */
class FetchArticleUseCase(private val articleRepository: ArticleRepository)
