/*
 * Returns VISIBLE only when the pack is not entered, has no redeemable missions, is not a
 * redeemable pack and is not redeemed; otherwise GONE.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View

internal class MissionPackVisibilityProvider(private val data: BenefitHubFragmentViewModel.MissionPackEntryLiveData) : () -> Int {
    override operator fun invoke(): Int {
        return if (data.isEntered || data.missionPackEntry.redeemableMissions > 0 || data.missionPackEntry.isRedeemableMissionPack || data.missionPackEntry.isRedeemed) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }
}
