/*
 * Fetches headline news from the remote server for one request and turns each response item into a
 * HeadlineNews. It builds headers from the request header, gets a Retrofit instance for the
 * headline news server URL, and calls the service with the request parameters. Failures during the
 * call or the mapping are logged and reported as an empty list, not thrown.
 */
package com.zenvitec.buzzheadlinenews.internal.data.source

import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.data.HeaderBuilder
import com.zenvitec.buzzheadlinenews.internal.data.HeadlineMapper
import com.zenvitec.buzzheadlinenews.internal.data.HeadlineNewsService
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsRequest
import com.zenvitec.buzzheadlinenews.internal.data.model.HeadlineNewsResponse
import com.zenvitec.bi.internal.RetrofitHelper
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings

import javax.inject.Inject

import retrofit2.Response

internal class HeadlineNewsRemoteDataSource @Inject constructor(
) : HeadlineNewsDataSource {

    override suspend fun getHeadlineNews(headlineNewsRequest: HeadlineNewsRequest): List<HeadlineNews> {
        // The header, Retrofit instance and service are created anew on each call. They sit
        // outside the try, so errors here reach the caller.
        val header = HeaderBuilder().buildHeader(headlineNewsRequest.requestHeader)
        val retrofit = RetrofitHelper.getRetrofit(ServerUrlSettings.get(ServerDomain.HEADLINE_NEWS).url, header)
        val service: HeadlineNewsService = retrofit.create(HeadlineNewsService::class.java)
        try {
            val response: Response<List<HeadlineNewsResponse>?> =
                service.getHeadLineNews(headlineNewsRequest.requestParams)
            // A non-success response skips mapping, is logged just below, and ends in the empty
            // list at the bottom.
            if (response.isSuccessful) {
                try {
                    // A null body yields an empty list. Each item is mapped with the request's app
                    // id, ad id and device id.
                    return response.body()?.map {
                        HeadlineMapper(
                            appId = headlineNewsRequest.appId,
                            buzzAdId = headlineNewsRequest.requestHeader.adId,
                            buzzAuthorKey = headlineNewsRequest.requestHeader.deviceId
                        ).map(it)
                    } ?: emptyList()
                } catch (exception: Exception) {
                    BuzzLog.e(TAG, "HeadlineMapper job is failed", exception)
                    return emptyList()
                }
            }
            BuzzLog.e(TAG, "getHeadlineNews is failed")
        } catch (exception: Exception) {
            BuzzLog.e(TAG, "HeadlineMapper job is failed", exception)
        }

        return emptyList()
    }

    companion object {
        private const val TAG = "HeadlineNewsRemoteDataSource"
    }
}
