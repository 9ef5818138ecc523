package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieViewHolder

/** An ad row: its title, what to do and the points it pays; a tap on it runs onItemClick. */
class TnkAdListItemNormal : ITnkOffAdItem() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_title)!!.text = adItem.title
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_action)!!.text = adItem.actionText
        viewHolder.root.findViewById<TextView>(R.id.com_tnk_off_ad_point)!!.text = "+${adItem.pointAmount}${adItem.pointUnit}"
        viewHolder.root.setOnClickListener { onItemClick(adItem) }
    }

    override fun getLayout(): Int = R.layout.com_tnk_off_ad_list_item_normal
}
