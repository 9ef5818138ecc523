package com.zenvitec.buzzad.benefit.feed.benefithub.scroll

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset into an AppBarCollapseState: offset 0 is EXPANDED, an offset of the
 * whole scroll range is COLLAPSED, anything between is IDLE.
 */
interface AppBarCollapseListener : AppBarLayout.OnOffsetChangedListener {
    fun onStateChanged(appBarLayout: AppBarLayout, state: AppBarCollapseState)

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> AppBarCollapseState.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> AppBarCollapseState.COLLAPSED
            else -> AppBarCollapseState.IDLE
        }
        onStateChanged(appBarLayout, state)
    }
}
