/*
 * Custom NestedScrollView that works out a 0–1 visibility ratio for each child as it scrolls into
 * view, and lets the views in unitViews keep horizontal drags. After the first layout,
 * onFinishInflate posts a call that runs updateRatios over every child against the viewport
 * height. Touch interception measures each move from the DOWN point saved in downX/downY, so the
 * DOWN must land inside a unit view before a MOVE is judged.
 */
package com.zalsatix.aos.biz.component.scroll

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.absoluteValue
import kotlin.math.max
import kotlin.math.min

class NestedUnitScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {
    private var unitRatio: Float = 0f

    private var downX = 0f
    private var downY = 0f
    /**
     * Callers fill this list; a touch inside any of these views is checked for direction before
     * the scroll view may take it over.
     */
    val unitViews = mutableListOf<View>()


    @Suppress("NAME_SHADOWING")
    private fun clamp(value: Float, min: Float, max: Float): Float = max(min(value, max), min)

    private fun isEventInside(view: View?, event: MotionEvent): Boolean {
        val viewRect = Rect()
        // With a null view the rect stays empty, so contains returns false and the event counts as
        // outside.
        view?.getGlobalVisibleRect(viewRect)

        return viewRect.contains(event.rawX.toInt(), event.rawY.toInt())
    }

    private fun refreshRatios(scrollView: NestedUnitScrollView) = scrollView.updateRatios(0)
    private fun updateRatios(scrollY: Int) {
        kotlin.runCatching {
            val tolerance = height / 2
            val maxYForInView = height
            val lastView = getChildAt(childCount - 1)
            val maxCanScroll = lastView?.bottom ?: 0

            /**
             * 젤 최하단 아이템에서 tolerance + 1개의 아이템 높이 빼기 - 2개가 화면에 보이는 값
             *
             * [tolerance > item.top] 1개가 화면에 보이는 값 (미리보이는값)
             * [tolerance < item.top] 1개의 아이템이 화면에 전체적으로 보이
             */

            for (i in 0 until childCount) {
                val item = getChildAt(i) ?: continue
                val itemHeight = item.height
                val itemTop = item.top - scrollY
                val hiddenMaxY = maxCanScroll - item.bottom

                // A child with less space below it than its own height plus tolerance is measured
                // against the full viewport; any other child is measured against half of it.
                // Example: viewport 1000, item top 300, item height 400, not near the end, gives
                // (500-300)/400 = 0.5.
                val itemY = when {
                    hiddenMaxY < itemHeight + tolerance -> when {
                        itemTop > maxYForInView -> 0f
                        else -> clamp((maxYForInView - itemTop) / itemHeight.toFloat(), 0f, 1f)
                    }

                    else -> when {
                        itemTop > tolerance -> 0f
                        else -> clamp((tolerance - itemTop) / itemHeight.toFloat(), 0f, 1f)
                    }
                }

                // This is overwritten on each pass, so after the loop it holds the last child's
                // ratio.
                unitRatio = itemY
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        /**
         * 첫 레이아웃 이후에 비율을 계산한다.
         */
        post { refreshRatios(this) }
    }

    /**
     * 유닛 뷰 위의 가로 드래그는 가로채지 않고 자식에게 넘긴다.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        unitViews.forEach {
            when (isEventInside(it, event)) {
                true -> when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        downX = event.rawX
                        downY = event.rawY
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val dx = event.rawX - downX
                        val dy = event.rawY - downY

                        if (dy.absoluteValue > dx.absoluteValue) {
                            // Vertical movement is larger, so normal scroll interception applies;
                            // this return exits onInterceptTouchEvent from inside the inline
                            // forEach.
                            return super.onInterceptTouchEvent(event)
                        }

                        return false
                    }

                    else -> Unit
                }

                else -> Unit
            }

        }

        return super.onInterceptTouchEvent(event)
    }
}
