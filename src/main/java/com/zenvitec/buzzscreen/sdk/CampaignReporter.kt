package com.zenvitec.buzzscreen.sdk

/** Reports a campaign that the user finds unwanted, with the reason they chose. */
interface CampaignReporter {
    enum class ReportReason(val value: Int) {
        SEXUAL(1),
        MISLEADING(2),
        OFFENSIVE(3),
        REPETITIVE(4),
        ETC(5),
    }

    fun report(campaign: Campaign, reportReason: ReportReason)
}
