/*
 * Lets an adapter bind any mission pack row through one call that takes the shared sealed item
 * type.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.recyclerview

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class MissionPackViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: MissionPackMissionItem, position: Int)
}
