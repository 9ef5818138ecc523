/*
 * Shows placement ads as swipeable pages: initView inflates the feed layout into the given root
 * and binds the inherited adapter to a ViewPager2, then update cuts the ad list into one page item
 * per slice. Each page item, when bound, shows its slice of the shared ad list in a vertical grid
 * through its own adapter.
 */
package com.tnkfactory.ad.basic

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tnkfactory.ad.R
import com.tnkfactory.ad.style.ITnkOffAdItem
import com.xwray.groupie.GroupieAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

class PlacementFeedViewLayout @Keep constructor (val activity: Activity) : PlacementViewLayout(activity) {

    var adListViewItem: List<ITnkOffAdItem> = emptyList()

    override fun initView(viewRoot: ViewGroup): ViewGroup {
        val inflater = LayoutInflater.from(activity)
        val viewLayout: ViewGroup = inflater.inflate(R.layout.com_tnk_ad_placement_feed_layout, viewRoot, true) as ViewGroup

        val tv_title : TextView = viewLayout.findViewById(R.id.tnk_placement_view_tv_title)!!
        val tv_more : TextView = viewLayout.findViewById(R.id.com_tnk_offerwall_more)!!
        val viewPager:ViewPager2 = viewLayout.findViewById(R.id.com_tnk_off_vp_popular_list)!!

        tv_title.text = pubInfo?.title
        viewPager.adapter = adapter
        tv_more.text = pubInfo?.more_lbl
        // The more label tap is forwarded only when a placementEventListener is set.
        tv_more.setOnClickListener { placementEventListener?.didMoreLinkClicked() }

        return viewLayout
    }

    override fun update(adListViewItem: List<ITnkOffAdItem>) {
        // Stored before pages are built because each page reads this field at bind time rather
        // than holding its own list.
        this.adListViewItem = adListViewItem

        // Items per page is pageRowCount, or spanCount when pageRowCount is 0; e.g. 7 items at 3
        // per page give 7 / 3 = 2 plus 1 for the remainder, so 3 pages, while an empty list yields
        // no pages.
        val listSize = if (pageRowCount == 0) spanCount else pageRowCount
        // number of pages, rounded up
        val pageCount = adListViewItem.size / listSize + if (adListViewItem.size % listSize == 0) 0 else 1

        val groupList = mutableListOf<Item<GroupieViewHolder>>()
        for (i in 0 until pageCount) {
            groupList.add(TnkPageHolderItem(i))
        }
        adapter.update(groupList)
    }

    inner class TnkPageHolderItem(val pageNum: Int): Item<GroupieViewHolder>() {
        /**
         * One adapter per page item, reused each time that item is bound.
         */
        val adapter = GroupieAdapter()

        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            val pageList = viewHolder.root.findViewById<RecyclerView>(R.id.com_tnk_ad_placement_view_page_item_list)!!
            pageList.adapter = adapter
            // The grid has spanCount columns, filling row by row within the page.
            pageList.layoutManager = GridLayoutManager(activity, spanCount, RecyclerView.VERTICAL, false)
            val rowCount = if (pageRowCount == 0) spanCount else pageRowCount
            val fromIndex = pageNum * rowCount
            val toIndex = if (adListViewItem.size < (pageNum + 1) * rowCount) adListViewItem.size else (pageNum + 1) * rowCount
            // E.g. page 2 of 7 items at 3 per page shows indices 6 until min(7, 9) = 7, so the
            // last page may be short.
            adapter.update(adListViewItem.subList(fromIndex, toIndex))
        }

        override fun getLayout(): Int {
            return R.layout.com_tnk_ad_placement_view_page_item
        }
    }
}
