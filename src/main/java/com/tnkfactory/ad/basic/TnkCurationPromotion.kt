/*
 * Shows a promotion ad row that spans six grid columns and is padded toward one side according to
 * its direction flags.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup

import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.TnkDirection
import com.tnkfactory.ad.style.DpUtil
import com.xwray.groupie.GroupieViewHolder

class TnkCurationPromotion : TnkAdListBasicItem() {

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_adlist_promotion
    }

    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return 6
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        val view = viewHolder.root as ViewGroup
        // An appId of 0 hides the first child with INVISIBLE, so the row still takes up its space,
        // and the padding is left unchanged.
        if (adItem.appId == 0L) {
            view.getChildAt(0).visibility = View.INVISIBLE
        } else {
            view.getChildAt(0).visibility = View.VISIBLE
            val direction = direction
            // Direction is tested as a bit mask: with LEFT set, padding is 20dp left and 5dp
            // right, otherwise 5dp left and 20dp right.
            if ((direction and TnkDirection.LEFT) == TnkDirection.LEFT) {
                with(view) { setPadding(DpUtil.dpToPx(20f), paddingTop, DpUtil.dpToPx(5f), paddingBottom) }
            } else {
                with(view) { setPadding(DpUtil.dpToPx(5f), paddingTop, DpUtil.dpToPx(20f), paddingBottom) }
            }
        }
    }
}
