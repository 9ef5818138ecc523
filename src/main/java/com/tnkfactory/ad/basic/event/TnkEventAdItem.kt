/*
 * Groupie list row for one ad. Groupie inflates the layout from getLayout, then bind fills it from
 * an AdListVo: it loads the icon with Glide, shows the reward amount, and forwards row clicks to
 * onItemClick with that same ad.
 */
package com.tnkfactory.ad.basic.event

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.AdListVo
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkEventAdItem(val adItemVo: AdListVo, val onItemClick: (AdListVo) -> Unit) : Item<GroupieViewHolder>() {
    val adapter = GroupAdapter<GroupieViewHolder>()

    override fun bind(vh: GroupieViewHolder, position: Int) {
        with(vh.root) {
            val IllustCount = findViewById<TextView>(R.id.tv_ad_status_icon)!!
            val ImageBackground = findViewById<ImageView>(R.id.v_ad_item_icon)!!
            Glide.with(vh.itemView.context)
                .load(adItemVo.iconUrl)
                .into(ImageBackground)
            // Reward label, e.g. a pointAmount of 100 gives "+100적립".
            findViewById<TextView>(R.id.tv_ad_item_desc)!!.text =
                "+" + adItemVo.pointAmount + "적립"
            setOnClickListener {
                onItemClick.invoke(adItemVo)
            }
            // The status badge is hidden on every ad row.
            IllustCount.visibility = View.GONE
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_event_ad_item
    }


}
