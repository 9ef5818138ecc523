package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

/** The basic ad row the TNK lists' rows build on: title, what to do, points; a tap runs onItemClick. */
open class TnkAdListBasicItem : ITnkOffAdItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_title)!!.text = adItem.title
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_action)!!.text = adItem.actionText
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_point)!!.text = "+${adItem.pointAmount}${adItem.pointUnit}"
        viewHolder.root.setOnClickListener { onItemClick(adItem) }
    }

    override fun getLayout(): Int = R.layout.com_tnk_off_ad_list_item_normal
}
