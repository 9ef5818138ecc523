/*
 * Bridges the domain report call to the data layer: domain parameters go through the mapper, and
 * the result goes with the caller's extra data map to the data source.
 */
package com.zenvitec.buzzscreen.sdk.report.data.repository

import com.zenvitec.buzzscreen.sdk.report.data.datasource.ReportDataSource
import com.zenvitec.buzzscreen.sdk.feed.data.model.mapper.ReportCampaignParamsMapper
import com.zenvitec.buzzscreen.sdk.report.domain.ReportRepository
import com.zenvitec.buzzscreen.sdk.report.domain.model.ReportCampaignParams
import io.reactivex.Completable
import javax.inject.Inject

class ReportRepositoryImpl @Inject constructor(private val reportDataSource: ReportDataSource, private val reportCampaignParamsMapper: ReportCampaignParamsMapper) : ReportRepository {
    override fun reportCampaign(reportCampaignParams: ReportCampaignParams, extraDatas: MutableMap<String, String>): Completable {
        // This method sets no scheduler, so the returned Completable is the data source's own.
        return reportDataSource.reportCampaign(reportCampaignParamsMapper.transform(reportCampaignParams), extraDatas)
    }
}
