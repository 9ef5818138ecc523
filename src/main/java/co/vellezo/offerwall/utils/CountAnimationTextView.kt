/*
 * Shows an integer that a ValueAnimator steps from one value to another. Each frame is rendered
 * through the optional NumberFormat, or through plain toString when none is set.
 */
package co.vellezo.offerwall.utils

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.text.NumberFormat

/**
 * A number that counts up (or down) to its value over the animation's length.
 */
class CountAnimationTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var animationDuration = 1000L
    private var numberFormat: NumberFormat? = null
    private var animator: ValueAnimator? = null

    fun setAnimationDuration(duration: Long) {
        animationDuration = duration
    }

    fun setNumberFormat(format: NumberFormat) {
        numberFormat = format
    }

    fun animateTo(from: Int, to: Int) {
        // Cancelling first stops an earlier run from still writing frames over the new one.
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            // A duration change only affects animations started after it.
            duration = animationDuration
            addUpdateListener { show(it.animatedValue as Int) }
            start()
        }
    }

    private fun show(value: Int) {
        text = numberFormat?.format(value) ?: value.toString()
    }
}
