package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.ViewGroup
import com.tnkfactory.ad.PlacementEventListener
import com.tnkfactory.ad.off.data.PlacementPubInfo
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter

/**
 * The look of a placement: builds its views under the AdPlacementView and shows its ad rows.
 * spanCount is the grid's columns, pageRowCount the ads of a page (0: spanCount).
 */
abstract class PlacementViewLayout(activity: Activity) {
    var pubInfo: PlacementPubInfo? = null
    var placementEventListener: PlacementEventListener? = null
    var spanCount: Int = 1
    var pageRowCount: Int = 0
    val adapter = GroupieAdapter()

    abstract fun initView(viewRoot: ViewGroup): ViewGroup

    abstract fun update(adListViewItem: List<ITnkOffAdItem>)
}
