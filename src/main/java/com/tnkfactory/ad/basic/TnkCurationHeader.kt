/*
 * Renders a curation section's title: getLayout supplies the primary header layout, and bind
 * writes the constructor's title into its tv_title view when that view is a TextView.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.widget.TextView

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class TnkCurationHeader(val title: String) : Item<GroupieViewHolder>() {

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        with(viewHolder.itemView) {
            (findViewById<View>(R.id.tv_title) as? TextView)?.run {
                text = title
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_curation_header_primary
    }
}
