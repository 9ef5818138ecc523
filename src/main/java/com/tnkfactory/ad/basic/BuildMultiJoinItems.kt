/*
 * Turns multi-campaign join entries into menu items. It hides the loading indicator, keeps only
 * entries that isCorrectItem accepts for the layout's context, appends them to mMultiJoinItems and
 * refreshes. tnkNavi and appCompatActivity must be non-null here, or the `!!` throws.
 */
package com.tnkfactory.ad.basic

import android.view.View
import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.rwd.data.isCorrectItem

suspend fun TnkAdMyMenu.buildMultiJoinItems(items: ArrayList<MultiCampaignJoinListItem>, layout: View) {
    tnkNavi!!.showLoading(false)
    val adapterList = items.filter { item -> isCorrectItem(item, layout.context) }.map { item ->
        TnkAdMultiJoinListItem(item, TnkContext(appCompatActivity!!), onEventItemClick)
    }
    mMultiJoinItems.addAll(adapterList)

    updateMultiJoinItems()
}
