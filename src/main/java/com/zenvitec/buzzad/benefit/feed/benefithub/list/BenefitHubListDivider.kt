/*
 * getItemOffsets reserves DIVIDER_HEIGHT pixels under each item except the last. onDraw paints a
 * line into exactly that gap, under each attached child, spanning the list's width inside its
 * padding. Both methods use the same test against state.itemCount, so the reserved space and the
 * drawn line match.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.list

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.feed.R

/**
 * A one-pixel line in the hub's border colour under every item of the feed list but the last.
 */
class BenefitHubListDivider : RecyclerView.ItemDecoration() {
    /**
     * A single Paint reused for every draw; its colour is read again on each onDraw from the
     * list's context.
     */
    private val paint = Paint()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && position < state.itemCount - 1) {
            outRect.bottom = DIVIDER_HEIGHT
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.zenvitec_benefit_hub_border_default)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips children that have no adapter position, and skips the last item. For example,
            // with itemCount 5, positions 0 to 3 get a line.
            if (position == RecyclerView.NO_POSITION || position >= state.itemCount - 1) continue
            // The line starts at the child's bottom edge, inside the gap that getItemOffsets
            // added.
            val top = child.bottom.toFloat()
            canvas.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), top + DIVIDER_HEIGHT, paint)
        }
    }

    private companion object {
        const val DIVIDER_HEIGHT = 1
    }
}
