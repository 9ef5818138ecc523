/*
 * Passes each headline request straight to the data source and returns its list as is, with no
 * caching, mapping or error handling here; whatever the source throws reaches the caller.
 */
package com.zenvitec.buzzheadlinenews.internal.data

import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequest
import com.zenvitec.buzzheadlinenews.internal.data.source.HeadlineNewsDataSource
import com.zenvitec.buzzheadlinenews.internal.domain.HeadlineNewsRepository
import javax.inject.Inject

/**
 * Headlines come from the one data source it is given (the remote one).
 */
internal class HeadlineNewsRepositoryImpl @Inject constructor(
    private val headlineNewsDataSource: HeadlineNewsDataSource,
) : HeadlineNewsRepository {
    override suspend fun getHeadLineNews(headlineNewsRequest: HeadlineNewsRequest): List<HeadlineNews> {
        return headlineNewsDataSource.getHeadlineNews(headlineNewsRequest)
    }
}
