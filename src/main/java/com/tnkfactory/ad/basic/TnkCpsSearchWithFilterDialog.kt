package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.tnkfactory.ad.R
import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * The CPS (shopping) search dialog: the keywords users search most (or sample ones when they can't be loaded);
 * a tapped keyword is searched, and a chosen filter searches the keyword again.
 */
class TnkCpsSearchWithFilterDialog : DialogFragment() {
    var mKeyword: String = ""
    var filterOption: TnkCpsSearchResultHeader.FilterOption? = null
    var comTnkOffRvSearchRecommendKeyword: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { comTnkOffRvSearchRecommendKeyword = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadFavoriteKeywordsCoroutine(this).run()
    }

    fun onFilterSelected(option: TnkCpsSearchResultHeader.FilterOption) {
        filterOption = option
        CpsSearchCoroutine(this).run()
    }

    /** A keyword of the list; a tap searches it. */
    inner class FavoriteKeywordHolder(val vo: CpsFavoriteKeywardVo) : Item<GroupieViewHolder>() {
        override fun bind(viewHolder: GroupieViewHolder, position: Int) {
            (viewHolder.root as TextView).text = vo.keyword
            viewHolder.root.setOnClickListener {
                mKeyword = vo.keyword
                CpsSearchCoroutine(this@TnkCpsSearchWithFilterDialog).run()
            }
        }

        override fun getLayout(): Int = R.layout.com_tnk_cps_favorite_keyword_item
    }
}
