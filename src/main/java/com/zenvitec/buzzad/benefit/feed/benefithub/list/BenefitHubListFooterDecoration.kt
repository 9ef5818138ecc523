package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves room under the last item of the hub's feed list, so the floating more-points and
 * scroll-to-top buttons never cover it.
 */
class BenefitHubListFooterDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.bottom = (FOOTER_SPACE_DP * view.resources.displayMetrics.density).toInt()
        }
    }

    private companion object {
        const val FOOTER_SPACE_DP = 80
    }
}
