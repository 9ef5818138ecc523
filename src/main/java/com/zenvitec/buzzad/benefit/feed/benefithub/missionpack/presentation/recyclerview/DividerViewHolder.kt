package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemDividerBinding

/** The line between two missions; it shows nothing of the item. */
class DividerViewHolder(binding: ZenvitecFeedMissionPackItemDividerBinding) : MissionPackViewHolder(binding.root) {
    override fun bind(item: MissionPackMissionItem, position: Int) = Unit
}
