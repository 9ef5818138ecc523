package com.tnkfactory.ad.basic

import android.widget.TextView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkRwdFilter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** A category of the reward list's header: its name, marked when chosen; a tap hands its id on. */
class CategoryItem(
    val category: TnkRwdFilter.Category,
    val selected: Boolean,
    val onClick: (Int) -> Unit
) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.findViewById<TextView>(R.id.com_tnk_off_tv_category)!!.apply {
            text = category.catNm
            isSelected = selected
            setOnClickListener { onClick(category.catId) }
        }
    }

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_header_category_item
}
