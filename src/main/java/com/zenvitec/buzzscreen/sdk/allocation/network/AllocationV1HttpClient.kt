/*
 * Declares a Retrofit POST to the relative path allocation that sends the given map as form fields
 * and emits the unparsed response once.
 */
package com.zenvitec.buzzscreen.sdk.allocation.network

import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import okhttp3.ResponseBody

interface AllocationV1HttpClient {

    @FormUrlEncoded
    @POST("allocation")
    fun allocation(@FieldMap params: Map<String, String>): Single<Response<ResponseBody>>
}
