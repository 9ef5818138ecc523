/*
 * Groupie row for one event. bind rebuilds the row's content inside the holder's root, loads the
 * event icon with Glide, and shows the app name. It also sets a badge whose background and text
 * come from join_cnt compared with evt_cnt. Clicks pass the EventListVo to onItemClick.
 */
package com.tnkfactory.ad.basic.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.EventListVo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkEventItemB(val eventVo: EventListVo, val onItemClick: (EventListVo) -> Unit) : Item<GroupieViewHolder>() {
    val adapter = GroupAdapter<GroupieViewHolder>()
    override fun bind(vh: GroupieViewHolder, position: Int) {
        (vh.root as ViewGroup).removeAllViews()
        // The root is cleared first and com_tnk_event_item_b is inflated into it, so each rebind
        // replaces the children instead of stacking them. The layout from getLayout only serves as
        // the container.
        val view = LayoutInflater.from(vh.itemView.context)
            .inflate(R.layout.com_tnk_event_item_b, (vh.root as ViewGroup), true) as ViewGroup
        val IllustCount =view.findViewById<TextView>(R.id.tv_ad_status_icon)!!
        val ImageBackground = view.findViewById<ImageView>(R.id.v_ad_item_icon)!!
        Glide.with(vh.itemView.context)
            .load(eventVo.icon_url)
            .into(ImageBackground)
        view.findViewById<TextView>(R.id.tv_ad_item_desc)!!.text = eventVo.app_nm

        // Badge visibility is set only when the row is clicked: it is hidden when join_cnt is 0
        // and shown otherwise.
        view.setOnClickListener {
            if(eventVo.join_cnt == 0 ){
                 IllustCount.visibility = View.GONE
            }else{
                IllustCount.visibility = View.VISIBLE
            }
            onItemClick.invoke(eventVo)
        }


        // Equality is checked first. With evt_cnt 5, a join_cnt of 5 shows the complete icon, 2
        // shows the in-progress icon with "3", and 0 shows the dot. If both counts are 0, the
        // complete icon shows.
        if (eventVo.join_cnt == eventVo.evt_cnt) {
            IllustCount.setBackgroundResource(R.drawable.com_tnk_event_a_complete_icon)
            IllustCount.text = ""
        } else if (eventVo.join_cnt > 0) {
            IllustCount.setBackgroundResource(R.drawable.com_tnk_event_a_ing_icon)
            IllustCount.text = (eventVo.evt_cnt - eventVo.join_cnt).toString()
        } else {
            IllustCount.setBackgroundResource(R.drawable.com_tnk_event_a_dot_icon)
            IllustCount.text = ""
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_layout_a
    }
}
