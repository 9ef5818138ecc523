package com.zenvitec.buzzad.benefit.core.article.data.source

/** A source of articles. */
interface ArticleDataSource
