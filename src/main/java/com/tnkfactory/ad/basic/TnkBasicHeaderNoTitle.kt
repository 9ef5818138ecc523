/*
 * Builds the header row of a reward ad list, showing the title, earned points and their unit,
 * horizontal category and filter chip lists, and a summary of joined multi-campaigns.
 * onCreateViewHolder has to run first, because it stores adListModel and starts observing
 * showJoinListItem. bind stores the item view as root, and every view getter looks its view up
 * through root. Chip clicks go to the TnkRwdFilter's changeCategory or changeFilter, and
 * onChangeFilter rebuilds both chip adapters from the filter's current UI model.
 */
package com.tnkfactory.ad.basic

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkAdConfig
import com.tnkfactory.ad.TnkAdListModel
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.rwd.Resources
import com.tnkfactory.ad.rwd.Settings
import com.tnkfactory.ad.rwd.data.MultiCampaignJoinListItem
import com.tnkfactory.ad.style.ITnkRwdHeader
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import java.util.Calendar

/**
 * 무료충전소 헤더
 */
class TnkBasicHeaderNoTitle : ITnkRwdHeader() {
    /**
     * Set only in onCreateViewHolder; bind reads it directly, so calling bind before that throws.
     */
    lateinit var adListModel: TnkAdListModel

    /**
     * Both adapters stay with the header across rebinds; only onChangeFilter replaces their items.
     */
    val mCategoryAdapter = GroupAdapter<GroupieViewHolder>()
    val mFilterAdapter = GroupAdapter<GroupieViewHolder>()

    override fun getLayout(): Int {
        return R.layout.com_tnk_offerwall_header_notitle
    }

    /**
     * The most recently bound item view, null until the first bind.
     */
    var root: View? = null

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        root = viewHolder.itemView
        root?.let { root ->
            root.tag = "header"

            tvTitle?.text = adListModel.headerTitle
            tvEarnPoint?.text = adListModel.earnPoint.toString()
            tvEarnPointUnit?.text = adListModel.pubInfo.pnt_unit

            rvCategory?.apply {
                layoutManager =
                    LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = mCategoryAdapter
            }

            rvFilter?.apply {
                layoutManager =
                    LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = mFilterAdapter
            }

            // Handlers receive this header so the companion functions can reach its adListModel.
            ivMy?.setOnClickListener { view ->
                onMyClicked(this, view)
            }
            tvClose?.setOnClickListener { view ->
                onCloseClicked(this, view)
            }

            // Each bind refreshes the join summary and the chips from the model's current state.
            setJoinItem()

            onChangeFilter(adListModel.rwdFilter)
        }
    }

    override fun onCreateViewHolder(adListModel: TnkAdListModel) {
        this.adListModel = adListModel

        // Any change re-runs setJoinItem; the emitted flag itself is not used.
        adListModel.showJoinListItem.observe(this) { show ->
            onMultiJoinChanged(this, show)
        }
    }

    override fun onReceiveMessage() {
    }

    override fun onChangeFilter(filter: TnkRwdFilter) {
        // Leaves both adapters untouched while the filter has no UI model yet.
        val filterModel = filter.filterUiModel.value ?: return

        // A category whose catId equals selectedCategoryId is marked selected, and clicking it
        // passes its id to changeCategory.
        mCategoryAdapter.update(
            filter.categorySet.map { category ->
                CategoryItem(
                    category,
                    category.catId == filterModel.selectedCategoryId
                ) { categoryId -> onCategorySelected(filter, categoryId) }
            }.toList()
        )
        mCategoryAdapter.notifyDataSetChanged()

        // null 일수 있음
        rvFilter?.visibility = View.VISIBLE

        // When the selected category has no filterList, the filter adapter keeps its previous
        // items even though rvFilter is shown.
        filterModel.selectedCategory.filterList?.map { filterItem ->
            FilterItem(
                filterItem,
                filterItem.filterId == filterModel.selectedFilterId
            ) { filterId -> onFilterSelected(filter, filterId) }
        }?.toList()?.let { filterItems ->
            mFilterAdapter.update(filterItems)
            mFilterAdapter.notifyDataSetChanged()
        }
    }

    fun setJoinItem() {
        try {
            root?.let { root ->
                val list = adListModel.multiJoinItems.value as ArrayList<MultiCampaignJoinListItem>?
                val cnt = list?.size ?: 0

                root.findViewById<TextView>(R.id.com_tnk_off_header_tv_cnt)?.apply {
                    if (cnt > 0) {
                        visibility = View.VISIBLE
                        text = "$cnt"
                    } else {
                        visibility = View.GONE
                    }
                }

                root.findViewById<ViewGroup>(R.id.com_tnk_off_header_tv_join_message)?.apply {
                    // 알림 시그널
                    val today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR)

                    // 알림 시그널 노출
                    if (cnt > 0 && Settings.isMultiJoinMessage(context) != today) {
                        visibility = View.VISIBLE
                    } else {
                        visibility = View.GONE
                    }
                    // The notice is hidden after 3000 ms whichever branch ran.
                    postDelayed({ hideJoinMessage(this) }, 3000)
                }

                if (cnt > 0) {
                    val ptList = adListModel.multiJoinItems.value as ArrayList<MultiCampaignJoinListItem>
                    root.findViewById<TextView>(R.id.com_tnk_off_header_tv_join_point)
                        ?.apply {
                            // Sums pnt_amt as Long; for example, items of 100 and 250 give 350,
                            // which is then formatted by formatCurrency.
                            val pt = ptList.fold(0L) { sum, item -> sum + item.pnt_amt }
                            text = Resources.getResources().formatCurrency(pt)
                        }

                    // Unlike the lookups above, this cast is not null-checked; a missing view
                    // throws, and the catch below absorbs it.
                    val tv = (root.findViewById<View>(R.id.com_tnk_off_header_tv_join_unit) as TextView)
                        .apply {
                            // Index 0 exists because this branch needs cnt > 0, and the unit comes
                            // from the first item.
                            this.text = ptList[0].pnt_unit
                            this.visibility =
                                if (TnkAdConfig.usePointUnit) View.VISIBLE else View.GONE
                        }

                    (root.findViewById<View>(R.id.com_tnk_off_header_tv_join_icon) as ImageView)
                        .apply {
                            this.visibility =
                                if (TnkAdConfig.usePointUnit) View.GONE else View.VISIBLE
                            val iv = this
                            // Type 1 shows both the icon and the unit, and type 2 hides both; any
                            // other value keeps the usePointUnit split, where exactly one of them
                            // shows.
                            when (TnkAdConfig.getPointEffectType()) {
                                1 -> {
                                    iv.visibility = View.VISIBLE
                                    tv.visibility = View.VISIBLE
                                }
                                2 -> {
                                    iv.visibility = View.GONE
                                    tv.visibility = View.GONE
                                }
                            }
                        }
                }
            }
        } catch (e: Exception) {
            // Any failure is only printed, so views set before the failure keep their new state.
            e.printStackTrace()
        }
    }

    private fun hideJoinMessage(view: ViewGroup) {
        view.visibility = View.GONE
    }

    /**
     * Each access looks the view up again and returns null before bind or when the layout lacks
     * the id.
     */
    val tvTitle: TextView?
        get() = root?.findViewById<TextView>(R.id.com_tnk_off_header_tv_title)

    val tvEarnPoint: TextView?
        get() = root?.findViewById<TextView>(R.id.com_tnk_off_header_earn_point)

    val tvEarnPointUnit: TextView?
        get() = root?.findViewById<TextView>(R.id.com_tnk_off_header_earn_point_unit)

    val ivMy: View?
        get() = root?.findViewById<View>(R.id.com_tnk_off_header_iv_my)

    val tvClose: TextView?
        get() = root?.findViewById<TextView>(R.id.com_tnk_off_header_tv_close)

    val rvCategory: RecyclerView?
        get() = root?.findViewById<RecyclerView>(R.id.com_tnk_off_rv_category)

    val rvFilter: RecyclerView?
        get() = root?.findViewById<RecyclerView>(R.id.com_tnk_off_header_rv_type)

    companion object {
        // 카테고리 선택
        private fun onCategorySelected(filter: TnkRwdFilter, categoryId: Int) {
            filter.changeCategory(categoryId)
        }

        // 필터 선택
        private fun onFilterSelected(filter: TnkRwdFilter, filterId: Int) {
            filter.changeFilter(filterId)
        }

        // 내캠페인
        private fun onMyClicked(header: TnkBasicHeaderNoTitle, view: View) {
            // Always passes 0 to onClickMy.
            header.adListModel.onClickMy(0)
        }

        private fun onCloseClicked(header: TnkBasicHeaderNoTitle, view: View) {
            header.adListModel.onClickClose()
        }

        private fun onMultiJoinChanged(header: TnkBasicHeaderNoTitle, boolean: Boolean) {
            // Recomputes everything from multiJoinItems instead of using the flag.
            header.setJoinItem()
        }
    }
}
