/*
 * Domain contract for sending one campaign report with extra string data, signalling only
 * completion or failure.
 */
package com.zenvitec.buzzscreen.sdk.report.domain

import com.zenvitec.buzzscreen.sdk.report.domain.model.ReportCampaignParams
import io.reactivex.Completable

interface ReportRepository {
    fun reportCampaign(reportCampaignParams: ReportCampaignParams, extraDatas:MutableMap<String, String>): Completable
}
