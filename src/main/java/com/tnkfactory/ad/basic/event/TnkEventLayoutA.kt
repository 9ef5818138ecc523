/*
 * Groupie item that shows its events as one horizontally scrolling row. Each bind makes sure the
 * nested RecyclerView exists, attaches this item's adapter and pushes one TnkEventItemA per event.
 */
package com.tnkfactory.ad.basic.event

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.EventListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.GroupAdapter

/**
 * 이벤트 목록 수평 스크롤
 */
class TnkEventLayoutA(val eventVo: List<EventListVo>, val onItemClick: (EventListVo) -> Unit) : Item<GroupieViewHolder>() {

    /**
     * The adapter is held by the item, not the view holder, so rebinding the same item reuses it
     * and update() diffs against the previous children.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {

        // The inner layout is inflated only when the root lacks the list. With attachToRoot true,
        // inflate returns the root, so view is the root either way.
        val view = (viewHolder.root as ViewGroup)
            .takeIf { it.findViewById<RecyclerView>(R.id.com_tnk_off_vp_event_list) != null }
            ?: LayoutInflater
            .from(viewHolder.itemView.context)
            .inflate(R.layout.com_tnk_event_item_a, (viewHolder.root as ViewGroup), true) as ViewGroup

        view.findViewById<RecyclerView>(R.id.com_tnk_off_vp_event_list)!!.apply {
            // A span count of 1 with horizontal orientation gives a single scrolling row.
            this.layoutManager = GridLayoutManager(
                view.context,
                1,
                RecyclerView.HORIZONTAL,
                false
            )
            this.adapter = this@TnkEventLayoutA.adapter
        }

        eventVo.map { TnkEventItemA(it, onItemClick) }.let { adapter.update(it) }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_layout_a
    }

}
