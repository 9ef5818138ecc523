package com.zenvitec.buzzscreen.sdk.report.data.model

import com.zenvitec.buzzcore.utils.params.annotation.Key

/** The campaign report's form fields. */
data class ReportCampaignParams(
    @field:Key("campaign_id") val campaignId: String,
    @field:Key("campaign_name") val campaignName: String,
    @field:Key("is_ad") val isAd: String,
    @field:Key("report_reason") val reportReason: String,
    @field:Key("ad_report_data") val adReportData: String,
)
