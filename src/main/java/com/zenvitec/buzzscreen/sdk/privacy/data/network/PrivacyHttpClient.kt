/*
 * Retrofit service with two calls on the same relative path. A GET reads the privacy policy from
 * query parameters, and a form-encoded POST submits fields and reports only completion or failure.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.network

import com.zenvitec.buzzscreen.sdk.privacy.data.model.PrivacyPolicyResponseRaw

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface PrivacyHttpClient {

    /**
     * Wrapping the body in Response keeps the HTTP status and headers visible, and a non-2xx reply
     * is emitted rather than failing the Single.
     */
    @GET(PATH)
    fun fetchPrivacyPolicy(@QueryMap params: Map<String, String>): Single<Response<PrivacyPolicyResponseRaw>>

    @FormUrlEncoded
    @POST(PATH)
    fun postPrivacyPolicy(@FieldMap params: Map<String, String>): Completable

    companion object {
        const val PATH = "policies/privacy"
    }
}
