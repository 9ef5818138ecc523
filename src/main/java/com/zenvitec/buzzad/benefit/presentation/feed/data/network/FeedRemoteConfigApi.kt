package com.zenvitec.buzzad.benefit.presentation.feed.data.network

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfigResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The ad server's feed config of a unit, with the time it expires. */
interface FeedRemoteConfigApi {
    @GET("feed_configs")
    fun requestConfig(
        @Query("unit_id") unitId: String,
        @QueryMap params: Map<String, String>,
    ): Single<FeedRemoteConfigResponse>
}
