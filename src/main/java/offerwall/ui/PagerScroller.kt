package offerwall.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.os.Build
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2

object PagerScroller {
    /**
     * Scrolls the pager to item over duration milliseconds by dragging it, so the speed is set here
     * rather than by ViewPager2's own smooth scroll.
     */
    fun smoothScrollTo(pager: ViewPager2, item: Int, duration: Long) {
        val pages = item - pager.currentItem
        if (pages == 0 || !pager.beginFakeDrag()) return
        val distance = pages * pager.width
        var dragged = 0
        ValueAnimator.ofInt(0, distance).apply {
            interpolator = AccelerateDecelerateInterpolator()
            this.duration = duration
            addUpdateListener {
                val value = it.animatedValue as Int
                pager.fakeDragBy(-(value - dragged).toFloat())
                dragged = value
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (pager.isFakeDragging) pager.endFakeDrag()
                }
            })
            start()
        }
    }

    /** Sets the text's font weight (100-900); before API 28 any weight from 600 up is bold. */
    fun setTextWeight(view: TextView, weight: Int) {
        view.typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Typeface.create(view.typeface, weight, false)
        } else {
            Typeface.create(view.typeface, if (weight >= 600) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
