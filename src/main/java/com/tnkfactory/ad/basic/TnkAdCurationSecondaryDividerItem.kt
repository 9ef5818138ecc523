/*
 * A Groupie row that only inflates the curation divider layout; bind sets nothing, so every
 * position looks the same.
 */
package com.tnkfactory.ad.basic

import com.tnkfactory.ad.R
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/** The line under a curation's rows. */
class TnkAdCurationSecondaryDividerItem : Item<GroupieViewHolder>() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {}

    override fun getLayout(): Int = R.layout.com_tnk_offerwall_curation_divider
}
