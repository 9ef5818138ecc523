/*
 * Click callback that opens the mission pack detail page with the unit and mission ids from the
 * entry data it was built with.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View

internal class MissionPackClickListener(
    private val fragment: BenefitHubFragment,
    private val data: BenefitHubFragmentViewModel.MissionPackEntryLiveData
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.openMissionPackDetailPage(data.missionPackEntry.unitId, data.missionPackEntry.missionId)
    }
}
