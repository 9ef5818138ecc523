/*
 * Shows four fixed placeholder keywords in the dialog's recommended-keyword list, in a two-column
 * vertical grid.
 */
package com.tnkfactory.ad.basic

import androidx.recyclerview.widget.GridLayoutManager

import com.tnkfactory.ad.off.data.CpsFavoriteKeywardVo
import com.xwray.groupie.GroupieAdapter

class SampleKeywordListCoroutine(private val dialog: TnkCpsSearchWithFilterDialog) {
    fun run() {
        dialog.comTnkOffRvSearchRecommendKeyword?.apply {
            layoutManager = GridLayoutManager(dialog.context, 2)
            // Index i gives the values i + 1, a label built from i + 1, and i, so index 2 yields
            // (3, "3등", 2).
            val sampleKeywords = Array(4) { CpsFavoriteKeywardVo(it + 1, "${it + 1}등", it) }
            val adapter = GroupieAdapter()
            for (vo in sampleKeywords) {
                adapter.add(dialog.FavoriteKeywordHolder(vo))
            }
            this.adapter = adapter
        }
    }
}
