/*
 * Holds one campaign report; only adReportData can change after construction.
 */
package com.zenvitec.buzzscreen.sdk.report.domain.model

data class ReportCampaignParams(
    val campaignId: Long,
    val campaignName: String,
    val isAd : Boolean,
    val reportReason: Int,
    var adReportData: String
)
