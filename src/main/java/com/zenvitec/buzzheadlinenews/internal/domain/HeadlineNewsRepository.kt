/*
 * Domain-facing contract that the use case calls to load headline news for a request.
 */
package com.zenvitec.buzzheadlinenews.internal.domain

import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequest

interface HeadlineNewsRepository {
    suspend fun getHeadLineNews(headlineNewsRequest: HeadlineNewsRequest): List<HeadlineNews>
}
