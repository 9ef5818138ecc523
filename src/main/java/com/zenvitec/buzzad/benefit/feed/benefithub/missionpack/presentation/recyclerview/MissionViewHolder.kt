/*
 * Draws one mission row and picks the complete button's state from the mission's progress and
 * completion flag, with clicks sent back to the view model. A completed mission animates only if
 * the button still shows CompleteAvailable from the last bind, and the view model hears of it once
 * the animation ends.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import android.view.View

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.ZenvitecFeedMissionCompleteButton
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivityViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemMissionBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MissionViewHolder(
    private val binding: ZenvitecFeedMissionPackItemMissionBinding,
    private val viewModel: MissionPackActivityViewModel,
): MissionPackViewHolder(binding.root) {
    override fun bind(item: MissionPackMissionItem, position: Int) {
        // Items of any other subtype are ignored, so the row keeps whatever it showed before.
        if (item !is MissionPackMissionItem.Mission) {
            return
        }

        binding.title.text = item.mission.title
        binding.title.isSelected = true

        binding.progress.text = binding.root.context.getString(
            R.string.zenvitec_feed_mission_pack_progress,
            item.mission.currentProgress,
            item.mission.totalProgress,
        )

        // This state comes from the previous bind of this recycled view, not from the item.
        val currentState = binding.completeButton.state
        // Example: the user taps a ready mission and the item comes back completed while the
        // button still reads CompleteAvailable. The state stays CompleteAvailable and the
        // coroutine plays the animation before reporting. Any other earlier state jumps straight
        // to Completed.
        binding.completeButton.state = if (item.mission.isCompleted) {
            if (currentState == ZenvitecFeedMissionCompleteButton.State.CompleteAvailable) {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.completeButton.animateToComplete()
                    viewModel.onCompleteButtonAnimationDone(item.mission.id)
                }
                ZenvitecFeedMissionCompleteButton.State.CompleteAvailable
            } else {
                ZenvitecFeedMissionCompleteButton.State.Completed
            }
        } else {
            // Progress equal to total, such as 3 of 3, makes the mission ready to claim. Anything
            // less, such as 1 of 3, makes the click open the mission instead.
            if (item.mission.currentProgress == item.mission.totalProgress) {
                binding.completeButton.setOnClickListener {
                    viewModel.tryCompleteMissionTask(item.mission.id)
                }
                binding.completeButton.setBeforeClickText(item.mission.ctaText)
                ZenvitecFeedMissionCompleteButton.State.CompleteAvailable
            } else {
                binding.completeButton.setOnClickListener {
                    viewModel.navigateToMission(item.mission.id)
                }
                binding.completeButton.setBeforeClickText(item.mission.ctaText)
                ZenvitecFeedMissionCompleteButton.State.InProgress
            }
        }
        binding.loadingView.visibility = if (item.isLoading) View.VISIBLE else View.GONE
    }
}
