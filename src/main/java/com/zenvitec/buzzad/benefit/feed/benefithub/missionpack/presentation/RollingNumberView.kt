/*
 * Draws an integer right-aligned in a bold 40sp font and, when the number changes, rolls the
 * digits from the old value toward the new one over one second. Setting number starts a fresh
 * ValueAnimator whose updates call invalidate, records the old value in previousNumber, and
 * requests layout so onMeasure can resize to the new digit count. onDraw takes a static path when
 * no animation is running. Otherwise it takes a rolling path that interpolates a value per column
 * and draws two stacked digits, shaded by the top and bottom gradients. The animator is cancelled
 * when the view is detached.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.zenvitec.buzzad.benefit.presentation.feed.R

class RollingNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Value shown when the current roll began; the rolling path interpolates from it toward
     * number.
     */
    private var previousNumber: Int = 0
    var number = 0
        set(value) {
            // An equal value returns early, so no animation restarts and previousNumber keeps its
            // old value.
            if (field == value) return

            // Cancelling first stops any running roll before a new animator replaces it, so two
            // animators never drive the same view.
            animator.cancel()
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 1000L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    invalidate() // 애니메이션이 업데이트될 때마다 다시 그리기
                }
            }
            animator.start()

            // Example: going from 5 to 12 leaves previousNumber at 5 and field at 12 while the
            // animator runs from 0 to 1.
            previousNumber = field
            field = value
            requestLayout()
        }

    private val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_background_bold)
        textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                40f,
                resources.displayMetrics,
            )
        textAlign = Paint.Align.CENTER
        typeface =
            Typeface.create(
                ResourcesCompat.getFont(
                    context,
                    R.font.zenvitec_default_font_bold,
                ),
                Typeface.BOLD,
            )
        isAntiAlias = true
    }
    /**
     * Fades from transparent at y 0 to the text color at the font's descent, shading the digit
     * that scrolls out near the top edge.
     */
    private val topGradient = LinearGradient(
        0f,
        0f,
        0f,
        paint.fontMetrics.descent,
        ContextCompat.getColor(context, R.color.zenvitec_transparent_color),
        ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_background_bold),
        Shader.TileMode.CLAMP,
    )
    /**
     * Lazy because it needs the view height, which is read only when onDraw first touches this
     * gradient; that height then stays in the shader.
     */
    private val bottomGradient: LinearGradient by lazy {
        LinearGradient(
            0f,
            height.toFloat() - paint.fontMetrics.descent,
            0f,
            height.toFloat(),
            ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_background_bold),
            ContextCompat.getColor(context, R.color.zenvitec_transparent_color),
            Shader.TileMode.CLAMP,
        )
    }

    /**
     * Starts unstarted, so isRunning is false and onDraw takes the static path until number first
     * changes.
     */
    private var animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        // Every column is as wide as a zero, so digit positions do not shift with the glyphs
        // drawn.
        val xSpacing = paint.measureText("0")
        if (!animator.isRunning) {
            // Digits are placed from the right edge, least significant digit first
            number.toString().reversed().forEachIndexed { index, char ->
                val baseX = width - xSpacing * (index + 1 - 0.5f)
                // Ascent is negative, so subtracting half of ascent plus descent puts the middle
                // of the glyphs on the view's vertical center.
                val baseY = height / 2f - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
                canvas.drawText(char.toString(), baseX, baseY, paint)
            }
        } else {
            val animatedValue = animator.animatedValue as Float
            var pow10 = 1
            number.toString().trim().forEachIndexed { index, char ->
                val baseX = width - xSpacing * (index + 1 - 0.5f)

                // Linear interpolation at this column's power of ten. Example: previous 5, number
                // 12, pow10 1 and animatedValue 0.5 give 0.5 * (12 - 5) + 5 = 8.5.
                val animatedNumber = animatedValue * (number / pow10 - previousNumber / pow10) + previousNumber / pow10

                // With 8.5, digit is 8 and freeUnit is 0.5, the fraction of the way toward the
                // next digit.
                val digit = animatedNumber.toInt() % 10
                val freeUnit = animatedNumber - animatedNumber.toInt()

                paint.shader = topGradient
                var baseY =
                    height / 2f - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
                // As freeUnit goes from 0 to 1, the current digit's baseline moves up from the
                // centered position toward 0.
                baseY *= (1 - freeUnit)
                canvas.drawText(digit.toString(), baseX, baseY, paint)

                paint.shader = bottomGradient
                baseY =
                    height / 2f - (paint.fontMetrics.ascent + paint.fontMetrics.descent) / 2f
                // The next digit starts at twice the centered baseline (factor 2) and rises to the
                // center as freeUnit reaches 1, so the two digits scroll together.
                baseY *= (2 - freeUnit)
                canvas.drawText(((digit + 1) % 10).toString(), baseX, baseY, paint)

                pow10 *= 10
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Width is one zero-width per character of number, a minus sign included. Height spans the
        // font's top to bottom. The incoming measure specs are not consulted.
        var totalWidth = 0
        number.toString().forEach { char ->
            val xSpacing = paint.measureText("0").toInt()
            totalWidth += xSpacing
        }
        val textHeight = (paint.fontMetrics.bottom - paint.fontMetrics.top).toInt()
        setMeasuredDimension(totalWidth, textHeight)
    }
}
