/*
 * Converts report parameters from the domain model into the data-layer model by turning the id,
 * flag and reason into strings.
 */
package com.zenvitec.buzzscreen.sdk.feed.data.model.mapper

import com.zenvitec.buzzscreen.sdk.report.data.model.ReportCampaignParams
import javax.inject.Inject

class ReportCampaignParamsMapper @Inject constructor(){
    /**
     * The parameter is written with its fully qualified domain type because the imported
     * ReportCampaignParams name is the data-layer class returned here.
     */
    fun transform(reportCampaignParams: com.zenvitec.buzzscreen.sdk.report.domain.model.ReportCampaignParams): ReportCampaignParams {
        // Each value goes through toString, so a campaignId of 42, an isAd of true and a
        // reportReason of 3 become "42", "true" and "3".
        return ReportCampaignParams(
            campaignId = reportCampaignParams.campaignId.toString(),
            campaignName = reportCampaignParams.campaignName,
            isAd = reportCampaignParams.isAd.toString(),
            reportReason = reportCampaignParams.reportReason.toString(),
            adReportData = reportCampaignParams.adReportData
        )
    }
}
