/*
 * Renders the mission pack list from MissionPackMissionItem values and picks a layout and view
 * holder for each item kind. getItemViewType maps each kind to an integer. onCreateViewHolder
 * inflates the matching binding and builds the holder, passing the view model only to the mission
 * and lucky-box holders. onBindViewHolder casts the item at each position to the kind its holder
 * expects. The type numbers in getItemViewType and onCreateViewHolder must stay in step, or
 * creation throws for an unknown type. MissionItemDiffUtil lets ListAdapter compute row changes
 * when a new list is submitted.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.MissionPackActivityViewModel
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemCompletedMissionTitleBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemDividerBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemMissionBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemOnGoingTitleBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedMissionPackItemToLuckyBoxBinding

internal class MissionPackAdapter(
    private val viewModel: MissionPackActivityViewModel,
) : ListAdapter<MissionPackMissionItem, MissionPackViewHolder>(MissionItemDiffUtil) {
    // View types: 0 on-going title, 1 mission, 2 to lucky box, 3 completed title, 5 divider
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The when has no else, so it must cover every MissionPackMissionItem subtype; a new
        // subtype fails to compile here until it is given a view type.
        return when (item) {
            is MissionPackMissionItem.OnGoingMissionTitle -> 0
            is MissionPackMissionItem.Mission -> 1
            is MissionPackMissionItem.ToLuckyBox -> 2
            is MissionPackMissionItem.CompletedMissionTitle -> 3
            is MissionPackMissionItem.Divider -> 5
        }
    }

    override fun onBindViewHolder(
        holder: MissionPackViewHolder,
        position: Int,
    ) {
        // Each branch casts the item to the kind its holder binds, so a holder paired with another
        // kind throws ClassCastException. A holder class not listed here is left unbound.
        when (holder) {
            is OnGoingMissionTitleViewHolder -> holder.bind(
                getItem(position) as MissionPackMissionItem.OnGoingMissionTitle,
                position,
            )

            is MissionViewHolder -> holder.bind(
                getItem(position) as MissionPackMissionItem.Mission,
                position,
            )

            is ToLuckyBoxViewHolder -> holder.bind(
                getItem(position) as MissionPackMissionItem.ToLuckyBox,
                position,
            )

            is CompletedMissionTitleViewHolder -> holder.bind(
                getItem(position) as MissionPackMissionItem.CompletedMissionTitle,
                position,
            )

            is DividerViewHolder -> holder.bind(
                getItem(position) as MissionPackMissionItem.Divider,
                position,
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MissionPackViewHolder =
        when (viewType) {
            // Inflating with attachToRoot false lets the RecyclerView add the item view itself,
            // while the parent still supplies layout params.
            0 -> {
                val binding =
                    ZenvitecFeedMissionPackItemOnGoingTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                OnGoingMissionTitleViewHolder(binding)
            }

            1 -> {
                val binding =
                    ZenvitecFeedMissionPackItemMissionBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                MissionViewHolder(binding, viewModel)
            }

            2 -> {
                val binding =
                    ZenvitecFeedMissionPackItemToLuckyBoxBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                ToLuckyBoxViewHolder(binding, viewModel)
            }

            3 -> {
                val binding =
                    ZenvitecFeedMissionPackItemCompletedMissionTitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                CompletedMissionTitleViewHolder(binding)
            }

            // getItemViewType never returns 4, so no branch exists for it; any value not matched
            // here reaches the else and throws.
            5 -> {
                val binding =
                    ZenvitecFeedMissionPackItemDividerBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                DividerViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }

    /**
     * A stateless singleton, so every adapter instance shares the same callback.
     */
    object MissionItemDiffUtil : DiffUtil.ItemCallback<MissionPackMissionItem>() {
        override fun areItemsTheSame(
            oldItem: MissionPackMissionItem,
            newItem: MissionPackMissionItem,
        ): Boolean =
            when {
                // Title, lucky-box and divider items match on kind alone, so any two items of the
                // same kind count as the same row.
                oldItem is MissionPackMissionItem.OnGoingMissionTitle ->
                    newItem is MissionPackMissionItem.OnGoingMissionTitle

                oldItem is MissionPackMissionItem.ToLuckyBox ->
                    newItem is MissionPackMissionItem.ToLuckyBox

                oldItem is MissionPackMissionItem.CompletedMissionTitle ->
                    newItem is MissionPackMissionItem.CompletedMissionTitle

                oldItem is MissionPackMissionItem.Divider ->
                    newItem is MissionPackMissionItem.Divider

                // Missions match by id, so a mission whose progress changes keeps its row and is
                // re-bound rather than removed and inserted.
                oldItem is MissionPackMissionItem.Mission && newItem is MissionPackMissionItem.Mission ->
                    oldItem.mission.id == newItem.mission.id

                else -> oldItem == newItem
            }

        /**
         * For the kinds matched on type alone, contents are equal whenever the kinds match, so a
         * diff never re-binds those rows.
         */
        override fun areContentsTheSame(
            oldItem: MissionPackMissionItem,
            newItem: MissionPackMissionItem,
        ): Boolean =
            when {
                oldItem is MissionPackMissionItem.OnGoingMissionTitle ->
                    newItem is MissionPackMissionItem.OnGoingMissionTitle

                oldItem is MissionPackMissionItem.ToLuckyBox ->
                    newItem is MissionPackMissionItem.ToLuckyBox

                oldItem is MissionPackMissionItem.CompletedMissionTitle ->
                    newItem is MissionPackMissionItem.CompletedMissionTitle

                oldItem is MissionPackMissionItem.Divider ->
                    newItem is MissionPackMissionItem.Divider

                // Only the listed mission fields and isLoading are compared; fields not named here
                // cannot trigger a re-bind. Example: currentProgress moving from 2 to 3, with all
                // else equal, returns false, so the row is re-bound.
                oldItem is MissionPackMissionItem.Mission && newItem is MissionPackMissionItem.Mission -> {
                    (
                        oldItem.mission.isCompleted == newItem.mission.isCompleted &&
                            oldItem.isLoading == newItem.isLoading &&
                            oldItem.mission.totalProgress == newItem.mission.totalProgress &&
                            oldItem.mission.currentProgress == newItem.mission.currentProgress &&
                            oldItem.mission.title == newItem.mission.title &&
                            oldItem.mission.ctaText == newItem.mission.ctaText &&
                            oldItem.mission.id == newItem.mission.id
                    )
                }

                else -> oldItem == newItem
            }
    }

    companion object
}
