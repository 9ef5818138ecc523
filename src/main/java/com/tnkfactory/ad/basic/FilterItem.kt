package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A filter of the chosen category in the reward list's header: its name, marked when chosen; a tap hands its id on. */
class FilterItem(
    val filter: TnkRwdFilter.Filter,
    val selected: Boolean,
    val onClick: (Int) -> Unit
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.com_tnk_off_tv_filter)!!.apply {
            text = filter.filterNm
            isSelected = selected
            setOnClickListener { onClick(filter.filterId) }
        }
    }

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_filter_item
}
