/*
 * A FrameLayout that acts as a button, shrinking to 98% scale and setting its pressed state while
 * touched. It restores itself on up, on cancel, or when a move leaves the bounds recorded at touch
 * down. A click is performed only if the finger lifts inside those bounds. Moving back inside
 * after leaving does not press the view again.
 */
package com.zenvitec.buzzresource.components

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

@SuppressLint("ClickableViewAccessibility")
internal class ZenvitecShrinkLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var rect: Rect? = null

    init {
        isClickable = true
        isEnabled = true
        setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    pressButton()
                    // The bounds are in parent coordinates, and the event's x and y are local to
                    // the view, so the checks below add v.left and v.top before calling contains.
                    rect = Rect(v.left, v.top, v.right, v.bottom)
                }

                MotionEvent.ACTION_UP -> {
                    releaseButton()

                    rect?.let {
                        // rect is null only if no ACTION_DOWN has arrived yet, in which case no
                        // click is performed.
                        if (it.contains(v.left + event.x.toInt(), v.top + event.y.toInt())) {
                            performClick()
                        }
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    releaseButton()
                }

                MotionEvent.ACTION_MOVE -> {
                    rect?.let {
                        if (!it.contains(
                                v.left + event.x.toInt(),
                                v.top + event.y.toInt(),
                            )
                        ) {
                            releaseButton()
                        }
                    }
                }
            }
            // Consuming every event keeps the rest of the gesture, up to ACTION_UP, coming to this
            // listener.
            true
        }
    }

    private fun pressButton() {
        scaleX = 0.98f
        scaleY = 0.98f
        isPressed = true
    }

    private fun releaseButton() {
        scaleX = 1f
        scaleY = 1f
        isPressed = false
    }
}
