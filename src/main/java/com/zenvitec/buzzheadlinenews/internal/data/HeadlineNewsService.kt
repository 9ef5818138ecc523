/*
 * Retrofit API for the headlines endpoint, sending each map entry as a query parameter; the
 * response body itself may be null.
 */
package com.zenvitec.buzzheadlinenews.internal.data

import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * The news server's headline list.
 */
internal interface HeadlineNewsService {
    @GET("headlines")
    suspend fun getHeadLineNews(
        @QueryMap requestParams: Map<String, String>
    ): Response<List<HeadlineNewsResponse>?>
}
