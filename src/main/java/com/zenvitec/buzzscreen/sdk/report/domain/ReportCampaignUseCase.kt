/*
 * Entry point for reporting a campaign: it delegates to the repository and moves completion and
 * error signals onto the Android main thread.
 */
package com.zenvitec.buzzscreen.sdk.report.domain

import com.zenvitec.buzzscreen.sdk.report.domain.model.ReportCampaignParams
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class ReportCampaignUseCase @Inject constructor(private val reportRepository: ReportRepository) {
    fun execute(reportCampaignParams: ReportCampaignParams, extraDatas: MutableMap<String, String>): Completable {
        // observeOn only shifts downstream signals, so the thread the request itself runs on is
        // left to the layers below.
        return reportRepository
                .reportCampaign(reportCampaignParams, extraDatas)
                .observeOn(AndroidSchedulers.mainThread())
    }
}
