package com.zenvitec.buzzscreen.sdk.model.conversion.data

import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import oi.a0_2
import retrofit2.http.GET
import retrofit2.http.Url

interface ConversionServiceApi {

    @GET
    fun requestStatusCheck(@Url url: String): a0_2<ConversionStatusCheckResponse>
}
