/*
 * Declares the Retrofit GET for an entry's priority content; Retrofit leaves out any query
 * parameter whose value is null.
 */
package com.zenvitec.buzzad.benefit.core.ad.domain.usecase

import com.zenvitec.buzzad.benefit.core.ad.domain.model.PriorityContent
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

/** The ad server's priority content path. */
interface PriorityContentApi {
    @GET("priority_contents")
    fun fetch(
        @Query("entry_id") entryId: Int,
        @Query("content_id") contentId: String?,
        @Query("cursor") cursor: String?,
        @Query("last_click_event") lastClickEvent: String?,
    ): Single<PriorityContent>
}
