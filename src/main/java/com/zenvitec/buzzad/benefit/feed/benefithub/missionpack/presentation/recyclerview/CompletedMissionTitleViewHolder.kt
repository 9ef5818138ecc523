/*
 * Shows the completed-missions heading by copying the item's title into the binding. Any other
 * item kind is ignored and leaves the view unchanged.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemCompletedMissionTitleBinding

class CompletedMissionTitleViewHolder(
    private val binding: ZenvitecFeedMissionPackItemCompletedMissionTitleBinding,
) : MissionPackViewHolder(binding.root) {
    override fun bind(
        item: MissionPackMissionItem,
        position: Int,
    ) {
        if (item !is MissionPackMissionItem.CompletedMissionTitle) return

        binding.title.text = item.title
    }
}
