package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzresource.dpToPx

/** A gap of spaceDp between the items of a horizontal list. */
class HorizontalListItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = spaceDp.dpToPx(view.context)
    }
}
