/*
 * Reports a campaign as a Completable; extraDatas carries form fields beyond the
 * ReportCampaignParams ones.
 */
package com.zenvitec.buzzscreen.sdk.report.data.datasource

import com.zenvitec.buzzscreen.sdk.report.data.model.ReportCampaignParams
import io.reactivex.Completable

interface ReportDataSource {
    fun reportCampaign(reportCampaignParams: ReportCampaignParams, extraDatas: MutableMap<String, String>): Completable
}
