/*
 * Fills the header above ongoing missions with a title, a description and an icon. The icon is
 * given by a URL, with a bundled raw animation passed alongside it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemOnGoingTitleBinding

class OnGoingMissionTitleViewHolder(private val binding: ZenvitecFeedMissionPackItemOnGoingTitleBinding): MissionPackViewHolder(binding.root) {
    override fun bind(item: MissionPackMissionItem, position: Int) {
        if (item !is MissionPackMissionItem.OnGoingMissionTitle) {
            return
        }

        binding.title.text = item.title
        binding.description.text = item.description
        // A repeat count of 0 is set before the URL so the icon animation plays once rather than
        // looping.
        binding.imageOrLottieView.repeatCount = 0
        binding.imageOrLottieView.setUrl(item.iconUrl, R.raw.zenvitec_feed_mission_pack_mountain_climb)
    }
}
