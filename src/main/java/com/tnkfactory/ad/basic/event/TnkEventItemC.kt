/*
 * Groupie row for one recommended event, bound into the layout from getLayout. It loads the icon
 * with Glide and shows the app name and a progress badge. On click it logs an analytics event and
 * then hands the EventListVo to onItemClick. Badge state comes from join_cnt compared with
 * evt_cnt.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.off.data.EventListVo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkEventItemC(val eventVo: EventListVo, val onItemClick: (EventListVo) -> Unit) : Item<GroupieViewHolder>() {
    val adapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(vh: GroupieViewHolder, position: Int) {
        with(vh.root) {
            val IllustCount = findViewById<TextView>(R.id.tv_ad_status_icon)!!
            val ImageBackground = findViewById<ImageView>(R.id.v_ad_item_icon)!!
            Glide.with(vh.itemView.context)
                .load(eventVo.icon_url)
                .into(ImageBackground)
            findViewById<TextView>(R.id.tv_ad_item_desc)!!.text =
                eventVo.app_nm

            // Badge visibility changes only on click: GONE when join_cnt is 0, VISIBLE otherwise.
            setOnClickListener {
                if(eventVo.join_cnt == 0 ){
                    IllustCount.visibility = View.GONE
                }else{
                    IllustCount.visibility = View.VISIBLE
                }

                // The event is logged before the callback runs, with app_id converted to a string
                // as item_id and app_nm as item_name.
                TnkAdAnalytics.logEvent("tnk_ev_recommend_evnet", hashMapOf(
                    "item_id" to eventVo.app_id.toString(),
                    "item_name" to eventVo.app_nm ))

                onItemClick.invoke(eventVo)
            }


            // The complete check comes first. With evt_cnt 4 and join_cnt 1, the in-progress icon
            // shows "3". When join_cnt equals evt_cnt, including when both are 0, the complete
            // icon shows with empty text.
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
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_item_c
    }

}
