package com.zenvitec.buzzad.benefit.core.article

import com.zenvitec.buzzad.benefit.core.article.domain.usecase.FetchArticleUseCase
import com.zenvitec.buzzad.benefit.core.auth.BuzzAdSessionRepository
import com.zenvitec.buzzad.benefit.policy.IsRestrictedByFamiliesPolicyUseCase

/** Loads a unit's articles for the session's user; its parts are handed in by the SDK's injector. */
class ArticlesLoader {
    @JvmField
    var sessionRepository: BuzzAdSessionRepository? = null

    @JvmField
    var fetchArticleUseCase: FetchArticleUseCase? = null

    @JvmField
    var isRestrictedByFamiliesPolicyUseCase: IsRestrictedByFamiliesPolicyUseCase? = null
}
