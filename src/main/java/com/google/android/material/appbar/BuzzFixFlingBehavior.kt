/*
 * Swaps the fling scroller that AppBarLayout.Behavior uses for a CustomScroller when the last
 * header offset update was unbounded, and puts the previous scroller back at the next offset
 * update. setHeaderTopBottomOffset records in isAtScrollLimit whether its bounds were
 * Int.MIN_VALUE and Int.MAX_VALUE. onStartNestedScroll then installs customScroller and keeps the
 * old one in originalScroller. onFlingFinished clears the flag so that a later scroll starts with
 * the normal scroller.
 */
package com.google.android.material.appbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.OverScroller
import androidx.coordinatorlayout.widget.CoordinatorLayout

internal class BuzzFixFlingBehavior(
    context: Context,
    attrs: AttributeSet?,
) : AppBarLayout.Behavior(context, attrs) {
    // scroller in use before it was swapped for customScroller
    private var originalScroller: OverScroller? = null

    private val customScroller: OverScroller = CustomScroller(context, this)

    /**
     * True only while the most recent setHeaderTopBottomOffset call had both bounds fully open.
     */
    private var isAtScrollLimit = false

    override fun onFlingFinished(
        parent: CoordinatorLayout,
        layout: AppBarLayout,
    ) {
        super.onFlingFinished(parent, layout)
        // reset value to restore original status
        isAtScrollLimit = false
    }

    override fun onStartNestedScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        directTargetChild: View,
        target: View,
        nestedScrollAxes: Int,
        type: Int,
    ): Boolean {
        // change scroller to our custom one
        if (isAtScrollLimit && scroller != customScroller) {
            // The scroller != customScroller check stops a second swap from overwriting the saved
            // scroller with customScroller itself.
            originalScroller = scroller
            scroller = customScroller
        }
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun setHeaderTopBottomOffset(
        coordinatorLayout: CoordinatorLayout,
        appBarLayout: AppBarLayout,
        newOffset: Int,
        minOffset: Int,
        maxOffset: Int,
    ): Int {
        // check if scroll is at limit
        isAtScrollLimit = minOffset == Int.MIN_VALUE && maxOffset == Int.MAX_VALUE
        // restore the original scroller
        if (scroller == customScroller) {
            // Runs on every offset update, so the swapped scroller stays in place only until the
            // header moves again.
            scroller = originalScroller
        }
        return super.setHeaderTopBottomOffset(coordinatorLayout, appBarLayout, newOffset, minOffset, maxOffset)
    }
}
