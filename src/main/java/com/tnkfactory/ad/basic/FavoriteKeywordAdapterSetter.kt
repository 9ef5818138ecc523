/*
 * Fills the dialog's recommended-keyword RecyclerView with one FavoriteKeywordHolder per keyword,
 * laid out in a grid that scrolls sideways.
 */
package com.tnkfactory.ad.basic

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.xwray.groupie.GroupieAdapter

import java.util.ArrayList

class FavoriteKeywordAdapterSetter(
    private val dialog: TnkCpsSearchWithFilterDialog,
    private val keywords: ArrayList<CpsFavoriteKeywardVo>
) {
    fun run() {
        // Nothing happens if the dialog's RecyclerView is null.
        dialog.comTnkOffRvSearchRecommendKeyword?.apply {
            // With HORIZONTAL orientation the span count of 5 is the number of rows, so 7 keywords
            // fill one column of five and a second column of two.
            layoutManager = GridLayoutManager(dialog.context, 5, RecyclerView.HORIZONTAL, false)
            val adapter = GroupieAdapter().apply {
                // Holders are added in the list's order.
                keywords.forEach { add(dialog.FavoriteKeywordHolder(it)) }
            }
            this.adapter = adapter
        }
    }
}
