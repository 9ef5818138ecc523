/*
 * Retrofit interface that POSTs a form-encoded string map to report_campaign/ and returns the
 * bodiless response.
 */
package com.zenvitec.buzzscreen.sdk.report.network

import io.reactivex.Single
import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

internal interface ReportHttpClient {
    /**
     * Each map entry is sent as its own form field.
     */
    @FormUrlEncoded
    @POST(value = "report_campaign/")
    fun reportCampaign(@FieldMap params:Map<String, String>): Single<Response<Void>>
}
