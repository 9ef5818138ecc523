/*
 * Retrofit suspend calls, with the unit id in the path. Retrofit leaves out a null session key
 * entirely, both as a query and as a form field.
 */
package com.zenvitec.buzzad.benefit.base.internal.luckybox.data

import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The ad server's lucky box paths; each answers with the user's lucky box page as it now stands. */
internal interface LuckyBoxApi {
    /**
     * A read-only GET of the current page.
     */
    @GET("lucky_box/{unit_id}")
    suspend fun fetchDetail(
        @Path("unit_id") unitId: String,
        @Query("session_key") sessionKey: String?,
    ): LuckyBoxDetail

    @FormUrlEncoded
    @POST("lucky_box/{unit_id}/attend")
    suspend fun attend(
        @Path("unit_id") unitId: String,
        @Field("session_key") sessionKey: String?,
    ): LuckyBoxDetail

    /**
     * The day is also sent as a form field; for example, day 3 goes out as day=3.
     */
    @FormUrlEncoded
    @POST("lucky_box/{unit_id}/revival")
    suspend fun revive(
        @Path("unit_id") unitId: String,
        @Field("session_key") sessionKey: String?,
        @Field("day") day: Int,
    ): LuckyBoxDetail

    /**
     * The answer is the page after the tutorial has been marked done.
     */
    @FormUrlEncoded
    @POST("lucky_box/{unit_id}/tutorial")
    suspend fun completeTutorial(
        @Path("unit_id") unitId: String,
        @Field("session_key") sessionKey: String?,
    ): LuckyBoxDetail
}
