package com.zenvitec.buzzscreen.sdk.allocation.network

import oi.a0_2

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import wn.e0_2

interface AllocationV1HttpClient {

    /**
     * Each map entry is sent as one form field in the POST body.
     */
    @FormUrlEncoded
    @POST("allocation")
    fun allocation(@FieldMap params: Map<String, String>): a0_2<Response<e0_2>>
}
