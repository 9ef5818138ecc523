/*
 * Builds the form from the params' @Key fields, adds extraDatas, sends it on the IO scheduler and
 * turns the HTTP response into a Completable.
 */
package com.zenvitec.buzzscreen.sdk.report.data.datasource

import com.zenvitec.buzzcore.utils.params.ParamsBuilder
import com.zenvitec.buzzscreen.sdk.report.data.model.ReportCampaignParams
import com.zenvitec.buzzscreen.sdk.report.network.ReportHttpClient
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

/** Sends the report's fields with the campaign's extra data; a non-2xx answer fails it. */
internal class ReportDataSourceRetrofit(
    private val reportHttpClient: ReportHttpClient,
    private val paramsBuilder: ParamsBuilder,
) : ReportDataSource {
    /**
     * In the map plus, an extraDatas entry replaces a built field with the same key, so an extra
     * campaign_id would win over the params' one.
     */
    override fun reportCampaign(reportCampaignParams: ReportCampaignParams, extraDatas: MutableMap<String, String>): Completable =
        reportHttpClient.reportCampaign(paramsBuilder.build(reportCampaignParams) + extraDatas)
            .subscribeOn(Schedulers.io())
            .flatMapCompletable { response ->
                if (!response.isSuccessful) throw Exception(response.message())
                // RxJava turns the throw above into onError carrying response.message(), so
                // callers see a failed Completable rather than a crash.
                Completable.complete()
            }
}
