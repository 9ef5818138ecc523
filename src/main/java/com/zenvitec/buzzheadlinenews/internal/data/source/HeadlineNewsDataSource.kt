/*
 * Contract for fetching headline news items for one request, suspending until the list is ready.
 */
package com.zenvitec.buzzheadlinenews.internal.data.source

import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequest

interface HeadlineNewsDataSource {
    suspend fun getHeadlineNews(headlineNewsRequest: HeadlineNewsRequest): List<HeadlineNews>
}
