/*
 * Declares the Retrofit call that posts the map's entries as form-encoded fields to the relative
 * path init.
 */
package com.zenvitec.buzzscreen.sdk.device.network

import com.zenvitec.buzzscreen.sdk.device.data.model.InitDeviceResponse
import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface DeviceV1HttpClient {

    @POST("init")
    @FormUrlEncoded
    fun initDevice(@FieldMap params: Map<String, String>): Single<Response<InitDeviceResponse>>
}
