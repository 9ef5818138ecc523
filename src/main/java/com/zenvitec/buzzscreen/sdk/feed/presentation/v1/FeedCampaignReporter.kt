/*
 * Turns a user's report of a campaign into a call to ReportCampaignUseCase. Each report copies the
 * campaign's id, name, ad flag and ad report data, plus the reason's value, into
 * ReportCampaignParams. The subscription is held in the shared CompositeDisposable. Success is
 * ignored and errors are only logged.
 */
package com.zenvitec.buzzscreen.sdk.feed.presentation.v1

import com.zenvitec.buzzscreen.sdk.CampaignReporter
import com.zenvitec.buzzscreen.sdk.Campaign
import com.zenvitec.buzzscreen.sdk.report.domain.ReportCampaignUseCase
import com.zenvitec.buzzscreen.sdk.report.domain.model.ReportCampaignParams
import com.zenvitec.lib.BuzzLog
import io.reactivex.disposables.CompositeDisposable

class FeedCampaignReporter(private val reportCampaignUseCase: ReportCampaignUseCase) : CampaignReporter {
    private val disposables = CompositeDisposable()

    override fun report(campaign: Campaign, reportReason: CampaignReporter.ReportReason) {
        val params = ReportCampaignParams(
            campaign.id,
            campaign.name,
            campaign.isAd,
            reportReason.value,
            campaign.adReportData,
        )
        // A null campaign extra is passed as an empty mutable map.
        disposables.add(
            reportCampaignUseCase.execute(params, campaign.extra ?: mutableMapOf())
                .subscribe(
                    {
                    },
                    {
                        BuzzLog.e(TAG, it)
                    },
                ),
        )
    }

    companion object {
        const val TAG = "FeedCampaignReporter"
    }
}
