/*
 * Rescales each laid-out child of a horizontal list after every layout pass and every horizontal
 * scroll step. The scale depends on how far the child's centre sits from the list's centre.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal list whose items shrink with their distance from its centre, so the centred ad
 * stands out.
 */
class ScaleLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val center = width / 2f
        // Before the list has a width there is no centre to measure from, and the division below
        // would give NaN or infinity.
        if (center == 0f) return
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childCenter = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            // The loss is capped at MIN_SCALE_LOSS. On a 1000 px list a child centred at 250 px is
            // 250/500 = 0.5 off, giving 1 - 0.2 × 0.5 = 0.9, and any child 500 px or more away
            // stays at 0.8.
            val scale = 1f - MIN_SCALE_LOSS * min(1f, abs(center - childCenter) / center)
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    private companion object {
        const val MIN_SCALE_LOSS = 0.2f
    }
}
