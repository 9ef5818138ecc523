/*
 * Declares the Retrofit GET that fetches a unit's external profile, keyed by the unit id query
 * parameter.
 */
package com.zenvitec.buzzad.benefit.core.network

import com.zenvitec.buzzad.benefit.externalprofile.data.model.ExternalProfile
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface ExternalProfileServiceApi {
    @GET("external_profiles")
    fun getExternalProfile(@Query("unit_id") unitId: String): Single<ExternalProfile>
}
