/*
 * Retrofit interface for the external profile GET request, sending the auth value in the
 * Authorization header and the unit id as a query parameter.
 */
package com.zenvitec.buzzscreen.sdk.externalprofile.network

import com.zenvitec.buzzscreen.sdk.externalprofile.data.model.ExternalProfileDto
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ExternalProfileHttpClient {
    /**
     * Retrofit sends the header value exactly as passed, so any scheme prefix must already be part
     * of the string.
     */
    @GET("externals/zenrovel/external_profile")
    fun getExternalProfile(
        @Header("Authorization") authTokenHeader: String,
        @Query("unit_id") unitId: String
    ): Single<ExternalProfileDto>
}
