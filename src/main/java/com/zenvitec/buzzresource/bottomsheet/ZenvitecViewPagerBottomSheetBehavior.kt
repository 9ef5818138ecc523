/*
 * A bottom-sheet behavior that also follows a ViewPager inside the sheet. On the first layout
 * after attaching, it searches the sheet's view tree for a ViewPager. On every layout it finds the
 * nested-scrolling view inside the current page, which it locates by the tag VIEW_PAGER_TAG plus
 * the page index. Each intercepted touch first updates the drag-direction flags. It then claims
 * the gesture when the sheet is collapsed and being dragged either way, or when it is expanded,
 * dragged down, and the page's scrolling child is already at its top. Otherwise
 * BottomSheetBehavior decides. Views are held only through weak references.
 */
package com.zenvitec.buzzresource.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.ViewPager
import com.zenvitec.lib.BuzzLog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference

class ZenvitecViewPagerBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    private var viewPagerRef: WeakReference<ViewPager?>? = null
    private var viewPagerScrollingChildRef: WeakReference<View?>? = null
    /**
     * Page index for which viewPagerScrollingChildRef was last resolved. Null until the first
     * resolve, so the first updateViewPagerContents call always resolves.
     */
    private var currentViewPage: Int? = null

    /**
     * Makes the ViewPager search in onLayoutChild run once per attachment.
     * onDetachedFromLayoutParams clears it so a reattached behavior searches again.
     */
    private var isAttached = false
    /**
     * Set only by updateDirection. Both flags can be true in one gesture, because neither clears
     * the other until ACTION_UP, ACTION_CANCEL or the next ACTION_DOWN.
     */
    private var isDraggingDown = false
    private var isDraggingUp = false
    private var lastY: Float? = null

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Depth-first search: the view itself is returned if nested scrolling is enabled on it,
     * otherwise the first match among its children in index order. The log line runs at every
     * level that yields nothing, so one failed search can log many times.
     */
    private fun findScrollingChild(view: View?): View? {
        if (view != null && ViewCompat.isNestedScrollingEnabled(view)) {
            return view
        }
        if ((view is ViewGroup)) {
            val count = view.childCount
            for (i in 0..count) {
                val scrollingChild = findScrollingChild(view.getChildAt(i))
                if (scrollingChild != null) {
                    return scrollingChild
                }
            }
        }
        BuzzLog.d(TAG, "Scrolling Child is not found.")
        return null
    }

    /**
     * Same depth-first order as findScrollingChild. The root itself counts, and the first
     * ViewPager found in child order wins.
     */
    private fun findViewPager(view: View?): ViewPager? {
        if (view is ViewPager) {
            return view
        }
        if (view is ViewGroup) {
            val count = view.childCount
            for (i in 0..count) {
                val viewPager = findViewPager(view.getChildAt(i))
                if (viewPager != null) {
                    return viewPager
                }
            }
        }
        return null
    }

    /**
     * Each page view must carry a tag equal to VIEW_PAGER_TAG followed by its page index. For
     * example, with currentItem 2 the lookup is VIEW_PAGER_TAG + "2". The scrolling child is then
     * searched only inside that page.
     */
    private fun getCurrentViewPagerScrollingChild(viewPager: ViewPager): View? {
        val child =
            viewPager.findViewWithTag<View?>(VIEW_PAGER_TAG + viewPager.currentItem)
        if (child == null) BuzzLog.d(TAG, "No view found with the VIEW_PAGER_TAG.")
        if (child == null) {
            return null
        }
        return findScrollingChild(child)
    }

    /**
     * Returns false when no scrolling child is known or it has been collected.
     * onInterceptTouchEvent treats false as "at top", so the sheet may take a downward drag.
     */
    private fun canScrollChildUp(): Boolean {
        if (viewPagerScrollingChildRef == null) {
            return false
        }

        val child = viewPagerScrollingChildRef?.get() ?: return false

        return child.canScrollVertically(-1)
    }

    /**
     * lastY is not updated on ACTION_MOVE, so the threshold is measured from the ACTION_DOWN
     * point. For example, down at y=500 and move to y=512 gives 12 > 10, so isDraggingDown becomes
     * true and stays set for the rest of the gesture.
     */
    private fun updateDirection(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                isDraggingUp = false
                isDraggingDown = false
                lastY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                val y = event.y
                lastY ?: return
                if (y - lastY!! > SCROLL_THRESHOLD) {
                    isDraggingDown = true
                }
                if (lastY!! - y > SCROLL_THRESHOLD) {
                    isDraggingUp = true
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                lastY = 0f
                isDraggingUp = false
                isDraggingDown = false
            }

            else -> {}
        }
    }

    /**
     * Re-resolves when the page has changed or the held child is gone, so swiping pages or
     * recycled page views pick up the new scrolling child on the next layout.
     */
    private fun updateViewPagerContents() {
        val viewPager = viewPagerRef?.get() ?: return

        if (viewPager.currentItem != currentViewPage || viewPagerScrollingChildRef?.get() == null) {
            currentViewPage = viewPager.currentItem
            viewPagerScrollingChildRef =
                WeakReference(getCurrentViewPagerScrollingChild(viewPager))
        }
    }

    override
    /**
     * Runs before super so the references are current whenever the sheet is laid out.
     */
    fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (!this.isAttached) {
            this.isAttached = true
            this.viewPagerRef = WeakReference(findViewPager(child))
            if (this.viewPagerRef?.get() == null) {
                BuzzLog.d(TAG, "ViewPager is not found.")
            }
        }
        updateViewPagerContents()
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        this.isAttached = false
    }

    /**
     * Direction is updated before any check, so the ACTION_DOWN reset happens even when super ends
     * up handling the event.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        updateDirection(event)
        val action = event.actionMasked

        // While collapsed, any vertical drag past the threshold is taken by the sheet, whatever
        // the inner page could scroll.
        if (state == STATE_COLLAPSED && (isDraggingDown || isDraggingUp) && action == MotionEvent.ACTION_MOVE) {
            return true
        }

        // 펼쳐진 상태에서 아래로 드래그할 때 자식이 더 위로 스크롤할 수 없으면 바텀시트가 터치를 가로챈다.
        if (state == STATE_EXPANDED && isDraggingDown && action == MotionEvent.ACTION_MOVE && !canScrollChildUp()) {
            return true
        }

        return super.onInterceptTouchEvent(parent, child, event)
    }

    companion object {
        private const val SCROLL_THRESHOLD = 10.0f
        private const val TAG: String = "BzViewPagerBottomSheetBehavior"
        const val VIEW_PAGER_TAG: String =
            "com.zenvitec.buzzresource.bottomsheet.dialogfragment.ZenvitecBottomSheetBehavior.VIEW_PAGER_TAG"
    }
}
