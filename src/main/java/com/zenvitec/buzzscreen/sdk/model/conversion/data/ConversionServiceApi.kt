/*
 * Retrofit endpoint for a reward status check; @GET has no path, so the @Url argument is the whole
 * request address.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion.data

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface ConversionServiceApi {

    @GET
    fun requestStatusCheck(@Url url: String): Single<ConversionStatusCheckResponse>
}
