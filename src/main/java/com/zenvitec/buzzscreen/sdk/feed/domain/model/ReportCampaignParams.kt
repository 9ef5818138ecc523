/*
 * Feed-side report parameters with typed values, where only adReportData can be reassigned.
 */
package com.zenvitec.buzzscreen.sdk.feed.domain.model

data class ReportCampaignParams(
    val campaignId: Long,
    val campaignName: String,
    val isAd: Boolean,
    val reportReason: Int,
    var adReportData: String
)
