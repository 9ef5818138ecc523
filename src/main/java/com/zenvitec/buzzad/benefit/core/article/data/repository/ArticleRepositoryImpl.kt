package com.zenvitec.buzzad.benefit.core.article.data.repository

import com.zenvitec.buzzad.benefit.core.article.data.source.ArticleDataSource
import com.zenvitec.buzzad.benefit.core.article.domain.repository.ArticleRepository

/** The article repository over its data source. */
class ArticleRepositoryImpl(private val articleDataSource: ArticleDataSource) : ArticleRepository
