/*
 * Shows placement ads in one horizontally scrolling grid: initView inflates the scroll layout into
 * the given root, fills the title and more label from pubInfo and binds the inherited adapter, and
 * update hands the whole ad list to that adapter without paging.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem

class PlacementScrollViewLayout @Keep constructor (val activity: Activity) : PlacementViewLayout(activity) {

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val inflater = LayoutInflater.from(activity)
        val viewLayout: ViewGroup = inflater.inflate(R.layout.com_tnk_ad_placement_scroll_layout, viewRoot, true) as ViewGroup

        val tv_title : TextView = viewLayout.findViewById(R.id.tnk_placement_view_tv_title)!!
        val tv_more : TextView = viewLayout.findViewById(R.id.com_tnk_offerwall_more)!!
        val rv_list : RecyclerView = viewLayout.findViewById(R.id.com_tnk_off_vp_popular_list)!!
        tv_title.text = pubInfo?.title
        // With HORIZONTAL orientation, spanCount sets the number of rows, and columns extend
        // sideways as items are added.
        rv_list.layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.HORIZONTAL, false)

        rv_list.adapter = adapter
        tv_more.text = pubInfo?.more_lbl
        tv_more.setOnClickListener { placementEventListener?.didMoreLinkClicked() }
        return viewLayout
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        // The full list is passed as given, with no slicing into pages.
        adapter.update(adListViewItem)
    }
}
