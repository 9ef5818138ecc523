/*
 * A Groupie cell for one event. Glide loads its icon, its name is shown, and a tap hands the event
 * to onItemClick. The badge shows progress by comparing join_cnt with evt_cnt.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.EventListVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * One event of the horizontal event list (TnkEventLayoutA): its icon, name and joined-state badge.
 */
class TnkEventItemA(val eventVo: EventListVo, val onItemClick: (EventListVo) -> Unit) : Item<GroupieViewHolder>() {

    override fun bind(vh: GroupieViewHolder, position: Int) {
        with(vh.root) {
            val badge = findViewById<TextView>(R.id.tv_ad_status_icon)!!
            Glide.with(vh.itemView.context)
                .load(eventVo.icon_url)
                .into(findViewById<ImageView>(R.id.v_ad_item_icon)!!)
            findViewById<TextView>(R.id.tv_ad_item_desc)!!.text = eventVo.app_nm
            setOnClickListener { onItemClick.invoke(eventVo) }

            // All events joined, or both counts 0, shows the complete icon with no text.
            if (eventVo.join_cnt == eventVo.evt_cnt) {
                badge.setBackgroundResource(R.drawable.com_tnk_event_a_complete_icon)
                badge.text = ""
            } else if (eventVo.join_cnt > 0) {
                badge.setBackgroundResource(R.drawable.com_tnk_event_a_ing_icon)
                badge.text = (eventVo.evt_cnt - eventVo.join_cnt).toString()
            } else {
                badge.setBackgroundResource(R.drawable.com_tnk_event_a_dot_icon)
                badge.text = ""
            }
            // Shown in every case, since each of the three branches sets its background and text.
            badge.visibility = View.VISIBLE
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_item_a_cell
    }
}
