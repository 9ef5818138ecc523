package com.zenvitec.buzzad.benefit.core.article.domain.repository

/** Where the SDK's articles come from. */
interface ArticleRepository
