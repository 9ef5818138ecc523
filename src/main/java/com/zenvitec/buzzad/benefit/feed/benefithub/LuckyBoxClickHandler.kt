/*
 * Handles a lucky box entry click by sending a tracking event with the entry's isParticipatedToday
 * flag, then asking the view model to try opening the detail page.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry

internal class LuckyBoxClickHandler(
    private val fragment: BenefitHubFragment,
    private val entry: LuckyBoxEntry
) {
    suspend fun run() {
        fragment.viewModel.biEventTracker.sendEvent_FeedLuckyBoxEntryClick_EntryClick(entry.isParticipatedToday)
        fragment.viewModel.tryOpenLuckyBoxDetailPage()
    }
}
