package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem

/** A row of the "my menu" join list: a joined ad's title and points; a tap hands the ad to onClick. */
class TnkAdMultiJoinListItem(
    val item: MultiCampaignJoinListItem,
    val tnkContext: TnkContext,
    private val onClick: (MultiCampaignJoinListItem) -> Unit
) {
    fun createView(parent: ViewGroup): View = TextView(parent.context).apply {
        text = "${item.app_nm}  ${item.pnt_amt}${item.pnt_unit}"
        setPadding(32, 24, 32, 24)
        setOnClickListener { onClick(item) }
    }
}
