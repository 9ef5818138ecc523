package com.zenvitec.buzzscreen.sdk.externalprofile.network

import com.zenvitec.buzzscreen.sdk.externalprofile.data.model.ExternalProfileDto
import oi.a0_2
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ExternalProfileHttpClient {
    @GET("externals/zenrovel/external_profile")
    fun getExternalProfile(
        @Header("Authorization") authTokenHeader: String,
        @Query("unit_id") unitId: String
    ): a0_2<ExternalProfileDto>
}
