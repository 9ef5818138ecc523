package com.zenvitec.buzzad.benefit.feed.benefithub.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the hub's horizontal filter tabs: each tab gets the given spacing (in pixels) before it,
 * and the last one gets it after it too, so the row has the same margin at both ends.
 */
class BenefitHubFilterItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.left = spacing
        if (position == state.itemCount - 1) {
            outRect.right = spacing
        }
    }
}
