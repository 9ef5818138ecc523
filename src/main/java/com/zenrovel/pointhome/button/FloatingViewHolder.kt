/*
 * Makes a floating button draggable inside a holder view, reports each touch phase to an
 * IFloatingViewCallback, and lets the button be dropped onto an exit view. After the holder's
 * first layout, a touch listener routes down, move, up and cancel events. A quick tap becomes a
 * click. A 350 ms hold or a move past the touch slop starts an action, and further movement drags
 * the button while tracking its velocity and whether it overlaps the exit view. The flags
 * isActionStart, isActionMoving and isActionIntersects are reset on each ACTION_DOWN and read on
 * release to pick the outcome. A release outside the exit view flings each axis within the holder,
 * then docks it with an overshoot animation, and a finished callback fires once both axes have
 * docked; public methods show, hide, fade and place the button.
 */
package com.zenrovel.pointhome.button

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PointF
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.OvershootInterpolator

import androidx.dynamicanimation.animation.FlingAnimation
import androidx.dynamicanimation.animation.FloatValueHolder

import com.zenrovel.pointhome.core.utils.LogTracer

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * The annotation silences the lint warning about a touch listener that never calls performClick;
 * taps reach the callback through sendActionClick instead.
 */
@SuppressLint("ClickableViewAccessibility")
internal class FloatingViewHolder(
    private val activity: Activity,
    private val buttonView: View,
    private val buttonViewSize: PointF,
    private val holderView: View,
    private val exitView: View,
    private val actionCallback: IFloatingViewCallback
) {

    companion object {
        private val NAME: String = FloatingViewHolder::class.java.simpleName
    }

    /**
     * Combines the class name with the hosting activity's class name, so log lines from holders in
     * different activities can be told apart.
     */
    private val TAG: String = "$NAME:${activity.javaClass.simpleName}"
    //-- Touch & Drop enable
    private var isActionStart: Boolean = false
    /**
     * isActionStart becomes true after the hold timer or a slop-sized move, isActionMoving after
     * the first move past the slop radius, and isActionIntersects while the dragged button
     * overlaps the exit view; all three are cleared on ACTION_DOWN.
     */
    private var isActionMoving: Boolean = false
    private var isActionIntersects: Boolean = false

    /**
     * Friction shared by both fling axes; higher values stop the fling sooner.
     */
    private val flingFriction = 1.7f
    /**
     * Fraction of the button's size that a docked button is pushed past the holder edge, e.g. 7 px
     * for a 100 px button.
     */
    private val dockingBasePercent = 0.07F

    /**
     * Hit rectangles in parent coordinates, filled after layout; rectViewExit is also refreshed on
     * each drag step.
     */
    private val rectViewExit: Rect = Rect()
    private val rectViewHolder: Rect = Rect()
    /**
     * Inner zone inset 12% from the left and right and 6% from the top and bottom of the holder; a
     * button touching or crossing one of its edges docks to that side.
     */
    private val rectStickHolder = Rect()

    /**
     * Button center during the drag: the center at ACTION_DOWN plus the finger's raw offset.
     */
    private var currentViewPosition = PointF()
    private var originalViewPosition = PointF()
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; move offsets are measured from here.
     */
    private val originalTouchPosition: PointF = PointF()

    /**
     * One tracker is kept for the holder's lifetime and cleared whenever a drag begins.
     */
    private var velocityTracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Caps the fling start speed at one eighth of the platform maximum fling velocity; e.g. a
     * maximum of 8000 px/s gives 1000 px/s.
     */
    private val velocityMax = ViewConfiguration.get(activity).scaledMaximumFlingVelocity / 8f
    /**
     * Distance in pixels a finger must travel before the touch counts as a move.
     */
    private val scaledTouchSlop: Int = ViewConfiguration.get(activity).scaledTouchSlop

    /**
     * When false, every callback except click is skipped, as are button movement, velocity
     * tracking, the return fling and docking.
     */
    private var useOverlayButton: Boolean = true

    //--- action click detecting
    private val onActionStartTimeTick: Long = 350L
    /**
     * Runs the start runnable 350 ms after ACTION_DOWN, unless a move past the slop, an up or a
     * cancel removes it first.
     */
    private val onActionStartExecuteHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Fires when the finger is held still long enough, so a long press starts the action without
     * any movement.
     */
    private val onActionStartExecuteRunnable = Runnable {
        this.isActionStart = true
        this.sendActionStart(this.currentViewPosition)
    }

    init {
        // Posting defers setup until the holder has been measured, so measuredWidth and
        // measuredHeight are real. It also waits until construction ends, so properties declared
        // below this block, such as the timestamps and animators, are initialized before the
        // listener reads them.
        this.holderView.post {
            // Example: a 1000 x 2000 holder gives a stick zone with left 120, right 880, top 120
            // and bottom 1880.
            this.rectStickHolder.left = (this.holderView.measuredWidth * 0.12f).toInt()
            this.rectStickHolder.top = (this.holderView.measuredHeight * 0.06f).toInt()
            this.rectStickHolder.right =
                (this.holderView.measuredWidth - this.holderView.measuredWidth * 0.12f).toInt()
            this.rectStickHolder.bottom =
                (this.holderView.measuredHeight - this.holderView.measuredHeight * 0.06f).toInt()
            this.exitView.getHitRect(this.rectViewExit)
            this.holderView.getHitRect(this.rectViewHolder)
            this.buttonView.setOnTouchListener { _, event ->
                if ((this.animationFlingX?.isRunning == true)) {
                    this.animationFlingX?.cancel()
                }
                if ((this.animationFlingY?.isRunning == true)) {
                    this.animationFlingY?.cancel()
                }
                if (this.animationDockingX?.isRunning == true) {
                    this.animationDockingX?.cancel()
                }
                if (this.animationDockingY?.isRunning == true) {
                    this.animationDockingY?.cancel()
                }
                when (event.action) {
                    // ACTION_DOWN stamps both fields with the same time, marking a gesture with no
                    // extra pointer yet.
                    MotionEvent.ACTION_DOWN -> {
                        this.actionSecondEventMillis = System.currentTimeMillis()
                        this.actionFirstEventMillis = this.actionSecondEventMillis
                    }
                    // 5 and 6 equal MotionEvent.ACTION_POINTER_DOWN and ACTION_POINTER_UP; such an
                    // event sets the second stamp to 1, so the stamps differ until the next
                    // ACTION_DOWN.
                    5, 6 -> {
                        this.actionSecondEventMillis = 1L
                    }
                }
                // Once the stamps differ, a drag in progress is ended as a release before the
                // event itself is dispatched.
                if (this.actionFirstEventMillis != this.actionSecondEventMillis && this.isActionMoving) {
                    this.isActionMoving = false
                    this.motionEventActionUp(event)
                }
                // The value of this when is the listener's return value: true consumes the event,
                // and any other action returns false.
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> this.motionEventActionDown(event)
                    MotionEvent.ACTION_UP -> this.motionEventActionUp(event)
                    MotionEvent.ACTION_MOVE -> this.motionEventActionMove(event)
                    // A cancel before the action started is consumed silently with no click; after
                    // a start, it is handled like a release.
                    MotionEvent.ACTION_CANCEL -> {
                        this.onActionStartExecuteHandler.removeCallbacks(this.onActionStartExecuteRunnable)
                        if (this.isActionStart) this.motionEventActionUp(event) else true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Timestamps compared by the touch listener to detect extra-pointer events within the current
     * gesture.
     */
    private var actionFirstEventMillis: Long = 0L
    private var actionSecondEventMillis: Long = 0L

    /**
     * Turns drag, drop and docking behaviour on or off; click reporting is unaffected.
     */
    fun setAllowOverlayButton(allow: Boolean) {
        this.useOverlayButton = allow
    }

    //-----------------------[OnTouchEvent]------------------------------
    private fun motionEventActionDown(motionEvent: MotionEvent): Boolean {
        // Resets the gesture state, records the start positions in center form and arms the 350 ms
        // start timer. Returning true keeps the following move and up events coming to this
        // listener.
        this.isActionStart = false
        this.isActionMoving = false
        this.isActionIntersects = false
        this.originalViewPosition = this.convertCornerToCenter(PointF(this.buttonView.x, this.buttonView.y))
        this.currentViewPosition = PointF(this.originalViewPosition.x, this.originalViewPosition.y)
        this.originalTouchPosition.set(motionEvent.rawX, motionEvent.rawY)
        this.onActionStartExecuteHandler.postDelayed(this.onActionStartExecuteRunnable, this.onActionStartTimeTick)
        return true
    }

    /**
     * Offsets come from raw coordinates, so the button moving under the finger does not shift the
     * reference point.
     */
    private fun motionEventActionMove(motionEvent: MotionEvent): Boolean {
        val offsetX: Float = motionEvent.rawX - this.originalTouchPosition.x
        val offsetY: Float = motionEvent.rawY - this.originalTouchPosition.y
        // Before the action starts, each axis is tested against the slop separately, and the event
        // is ignored while both are below it. With a slop of 8, offset (6, 6) is ignored and
        // offset (8, 0) starts the action.
        if (this.isActionStart.not()) {
            if (abs(offsetX) >= this.scaledTouchSlop || abs(offsetY) >= this.scaledTouchSlop) {
                this.onActionStartExecuteHandler.removeCallbacks(this.onActionStartExecuteRunnable)
                this.sendActionStart(this.currentViewPosition)
                this.isActionStart = true
            } else {
                return true
            }
        }
        this.currentViewPosition = PointF(this.originalViewPosition.x + offsetX, this.originalViewPosition.y + offsetY)
        // This radius test is Euclidean: after a timer start, offset (6, 6) lies about 8.49 from
        // the origin and counts as a move with a slop of 8. The first such event only resets the
        // tracker and reports the move; the button follows from the next event.
        if (!this.isTouchWithinSlopOfOriginalTouch(offsetX, offsetY)) {
            if (this.isActionMoving) {
                this.addMovement(motionEvent)
                this.moveFloatingButton(this.currentViewPosition)
            } else {
                this.isActionMoving = true
                this.velocityTracker.clear()
                this.addMovement(motionEvent)
                this.sendActionMove(this.currentViewPosition)
            }
        }
        return true
    }

    /**
     * Euclidean length of the offset; true only when strictly inside the slop radius.
     */
    private fun isTouchWithinSlopOfOriginalTouch(x: Float, y: Float): Boolean {
        val distance = sqrt(x.toDouble().pow(2.0) + y.toDouble().pow(2.0))
        return distance < this.scaledTouchSlop
    }

    /**
     * Picks the outcome in priority order: drop onto the exit view, drag release with fling and
     * docking, release after a start without dragging, or a plain click. A drop skips the return
     * animation.
     */
    private fun motionEventActionUp(motionEvent: MotionEvent): Boolean {
        if (this.isActionIntersects) {
            this.sendActionDropEnter()
        } else if (this.isActionMoving) {
            // Recomputes velocity in pixels per second, with no cap, from the samples gathered
            // during the drag; the flings use it as their start speeds.
            this.computeCurrentVelocity(units = 1_000)
            this.sendActionRelease(currentViewPosition)
            this.returnPosition(currentViewPosition)
        } else if (this.isActionStart) {
            this.sendActionRelease(this.currentViewPosition)
        } else {
            // A quick tap reaches here with the timer still pending; removing it keeps a start
            // from firing after the click.
            this.onActionStartExecuteHandler.removeCallbacks(this.onActionStartExecuteRunnable)
            this.sendActionClick()
        }
        return true
    }
    //-----------------------[PointHome - Basic Actions]-------------------------
    //-- Click Action
    private fun sendActionClick() {
        // Click is the only callback not gated by useOverlayButton.
        LogTracer.i { "$TAG -> sendActionClick" }
        this.actionCallback.actionClick()
    }

    //-- Start Actions
    private fun sendActionStart(currentViewPosition: PointF) {
        // The remaining send methods share one pattern: log, then forward to the callback only
        // when the overlay button is allowed. The positions they pass are button centers, except
        // actionFinished, which receives the top-left corner.
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionStart -> $currentViewPosition" }
            this.actionCallback.actionStart(currentViewPosition)
        }
    }

    //-- Move Actions
    private fun sendActionMove(currentViewPosition: PointF) {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionMove -> $currentViewPosition" }
            this.actionCallback.actionMove(currentViewPosition)
        }
    }

    //-- Release Actions
    private fun sendActionRelease(currentViewPosition: PointF) {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionRelease -> $currentViewPosition" }
            this.actionCallback.actionRelease(currentViewPosition)
        }
    }

    //-- Drop Over Actions
    private fun sendActionDropOver() {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropOver" }
            this.actionCallback.actionDropOver()
        }
    }

    //-- Drop Enter Actions
    private fun sendActionDropEnter() {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropEnter" }
            this.actionCallback.actionDropEnter()
        }
    }

    //-- Drop Exit Actions
    private fun sendActionDropExit() {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionDropExit" }
            this.actionCallback.actionDropExit()
        }
    }

    //-- Finished Actions (position reset complete)
    private fun sendActionFinished(currentViewPosition: PointF) {
        if (this.useOverlayButton) {
            LogTracer.i { "$TAG -> sendActionFinished -> $currentViewPosition" }
            this.actionCallback.actionFinished(currentViewPosition)
        }
    }
    //--------------------------[Move, Add, Compute]-----------------------------
    //-- add movement
    private fun addMovement(event: MotionEvent) {
        // Shifts a copy of the event by the difference between raw and view-local coordinates, so
        // the tracker sees screen positions; view-local ones would barely change because the view
        // moves with the finger. Velocity is computed here at 500 units with a 10000 cap and
        // computed again at release.
        if (this.useOverlayButton) {
            val deltaX: Float = event.rawX - event.x
            val deltaY: Float = event.rawY - event.y
            val event = MotionEvent.obtain(event)
            event.offsetLocation(deltaX, deltaY)
            this.computeCurrentVelocity(event, 500, 10_000f)
        }
    }

    //-- move floating button
    private fun moveFloatingButton(currentViewPosition: PointF) {
        // Converts the center into a top-left rect of the button's size for the overlap test
        // against the exit view.
        if (this.useOverlayButton) {
            val currentViewRect = this.convertCenterToCorner(currentViewPosition).let { corner ->
                Rect(
                    corner.x.toInt(),
                    corner.y.toInt(),
                    (corner.x + this.buttonView.width).toInt(),
                    (corner.y + this.buttonView.height).toInt()
                )
            }
            // Posted to the button's queue. Entering the exit view sends DropOver once and leaving
            // it sends DropExit once, so repeated steps inside the area repeat no callbacks.
            this.buttonView.post {
                this.buttonView.x = currentViewRect.left.toFloat()
                this.buttonView.y = currentViewRect.top.toFloat()
                this.exitView.getHitRect(this.rectViewExit)
                if (Rect.intersects(this.rectViewExit, currentViewRect)) {
                    if (this.isActionIntersects.not()) {
                        this.isActionIntersects = true
                        this.sendActionDropOver()
                    }
                } else {
                    if (this.isActionIntersects) {
                        this.isActionIntersects = false
                        this.sendActionDropExit()
                    }
                }
            }
        }
    }

    //--position reset after touch event release
    private var animationFlingX: FlingAnimation? = null
    /**
     * Kept so the touch listener can cancel them when a new touch arrives.
     */
    private var animationFlingY: FlingAnimation? = null
    private var animationDockingX: ObjectAnimator? = null
    private var animationDockingY: ObjectAnimator? = null

    /**
     * Each axis flings and docks independently; the finished callback waits for both.
     */
    private fun returnPosition(currentViewPosition: PointF) {
        if (this.useOverlayButton) {
            this.animateFlingX(currentViewPosition)
            this.animateFlingY(currentViewPosition)
        }
    }

    /**
     * Flings only when the button's x lies between the holder's left edge and its right edge minus
     * the button width; otherwise x docks at once. The fling drives a detached FloatValueHolder,
     * and the listener writes rounded values, so x moves in whole pixels. Velocity is clamped to
     * plus or minus velocityMax: with a cap of 1000, 2500 becomes 1000 and -3000 becomes -1000.
     */
    private fun animateFlingX(currentViewPosition: PointF) {
        val minimumX: Float = this.rectViewHolder.left.toFloat()
        val maximumX: Float = (this.rectViewHolder.right - this.buttonView.width).toFloat()
        val currentX = this.buttonView.x
        if (minimumX <= currentX && currentX <= maximumX) {
            val flingInstance = FlingAnimation(FloatValueHolder())
            flingInstance.setStartVelocity(min(max(this.velocityTracker.xVelocity, -this.velocityMax), this.velocityMax))
            flingInstance.setMinValue(minimumX)
            flingInstance.setMaxValue(maximumX)
            flingInstance.setStartValue(currentX)
            flingInstance.setFriction(this.flingFriction)
            flingInstance.setMinimumVisibleChange(1f)
            flingInstance.addUpdateListener { _, value, _ ->
                this.buttonView.x = value.roundToInt().toFloat()
            }
            // Whether the fling ends or is cancelled, docking starts from wherever x stopped.
            flingInstance.addEndListener { _, _, _, _ ->
                this.dockingX(PointF(this.buttonView.x, currentViewPosition.y))
            }
            this.animationFlingX = flingInstance
            flingInstance.start()
        } else {
            this.dockingX(PointF(this.buttonView.x, currentViewPosition.y))
        }
    }

    /**
     * Vertical counterpart of the X fling, bounded by the holder's top edge and its bottom edge
     * minus the button height.
     */
    private fun animateFlingY(currentViewPosition: PointF) {
        val minimumY: Float = this.rectViewHolder.top.toFloat()
        val maximumY: Float = (this.rectViewHolder.bottom - this.buttonView.height).toFloat()
        val currentY = this.buttonView.y
        if (minimumY <= currentY && currentY <= maximumY) {
            val flingInstance = FlingAnimation(FloatValueHolder())
            flingInstance.setStartVelocity(min(max(this.velocityTracker.yVelocity, -this.velocityMax), this.velocityMax))
            flingInstance.setMinValue(minimumY)
            flingInstance.setMaxValue(maximumY)
            flingInstance.setStartValue(currentY)
            flingInstance.setFriction(this.flingFriction)
            flingInstance.setMinimumVisibleChange(1f)
            flingInstance.addUpdateListener { _, value, _ ->
                this.buttonView.y = value.roundToInt().toFloat()
            }
            flingInstance.addEndListener { _, _, _, _ ->
                this.dockingY(PointF(currentViewPosition.x, this.buttonView.y))
            }
            this.animationFlingY = flingInstance
            flingInstance.start()
        } else {
            this.dockingY(PointF(currentViewPosition.x, this.buttonView.y))
        }
    }

    /**
     * Records which axes have finished docking: x first, y second.
     */
    private var dockingCompleted: Pair<Boolean, Boolean> = Pair(false, false)
    /**
     * Ignores a value equal to the current one. Once both flags are true, it reports the final
     * top-left position and clears both, so the next release starts from (false, false).
     */
    private fun setDockingCompleted(value: Pair<Boolean, Boolean>) {
        if (this.dockingCompleted != value) {
            this.dockingCompleted = value
            if (this.dockingCompleted.first == true && this.dockingCompleted.second == true) {
                this.sendActionFinished(PointF(this.buttonView.x, this.buttonView.y))
                this.dockingCompleted = Pair(false, false)
            }
        }
    }

    /**
     * Animates x over 250 ms to the docked target, overshooting before settling. When the button
     * is near neither side, the target is the current x, so nothing visibly moves, but the end
     * still counts toward completion.
     */
    private fun dockingX(currentViewPosition: PointF) {
        val dockingPosition: PointF = this.makeDockedPosition(currentViewPosition)
        this.animationDockingX = ObjectAnimator.ofFloat(
            this.buttonView,
            "x",
            dockingPosition.x
        ).also { animator: ObjectAnimator ->
            animator.duration = 250
            animator.interpolator = OvershootInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                // ObjectAnimator also calls onAnimationEnd when it is cancelled, so an interrupted
                // docking still marks the x axis done.
                override fun onAnimationEnd(animation: Animator) {
                    this@FloatingViewHolder.setDockingCompleted(Pair(
                        first = true,
                        second = this@FloatingViewHolder.dockingCompleted.second
                    ))
                }
            })
            animator.start()
        }
    }

    /**
     * Vertical counterpart of dockingX; its end marks the y axis done.
     */
    private fun dockingY(currentViewPosition: PointF) {
        val dockingPosition: PointF = this.makeDockedPosition(currentViewPosition)
        this.animationDockingY = ObjectAnimator.ofFloat(
            this.buttonView,
            "y",
            dockingPosition.y
        ).also { animator: ObjectAnimator ->
            animator.duration = 250
            animator.interpolator = OvershootInterpolator()
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setDockingCompleted(Pair(
                        first = this@FloatingViewHolder.dockingCompleted.first,
                        second = true
                    ))
                }
            })
            animator.start()
        }
    }
    //----------------------------[Support Function]--------------------------
    private fun computeCurrentVelocity(event: MotionEvent? = null, units: Int, maxVelocity: Float? = null) {
        // Optionally adds a sample, then computes velocity in pixels per units milliseconds,
        // capped by maxVelocity when one is given; does nothing when the overlay button is
        // disallowed.
        if (this.useOverlayButton) {
            if (event != null) {
                this.velocityTracker.addMovement(event)
            }
            if (maxVelocity != null) {
                this.velocityTracker.computeCurrentVelocity(units, maxVelocity)
            } else {
                this.velocityTracker.computeCurrentVelocity(units)
            }
        }
    }

    /**
     * Uses the size passed to the constructor, not the view's measured size. Example: size (100,
     * 100) turns center (150, 300) into corner (100, 250).
     */
    private fun convertCenterToCorner(currentViewPosition: PointF): PointF {
        return PointF(
            currentViewPosition.x - (this.buttonViewSize.x / 2),
            currentViewPosition.y - (this.buttonViewSize.y / 2)
        )
    }

    private fun convertCornerToCenter(currentViewPosition: PointF): PointF {
        return PointF(
            currentViewPosition.x + (this.buttonViewSize.x / 2),
            currentViewPosition.y + (this.buttonViewSize.y / 2)
        )
    }

    /**
     * Horizontal side the button docks to; NONE keeps its position.
     */
    private enum class StickHorizontalMode {
        NONE,
        START,
        END
    }

    private enum class StickVerticalMode {
        NONE,
        TOP,
        BOTTOM
    }

    /**
     * Compares the button's left and right edges with the stick zone, testing START first, so a
     * button touching both sides docks to the start. In a 1000 wide holder, x = 100 gives START, x
     * = 800 with width 100 gives END because 900 >= 880, and x = 400 gives NONE.
     */
    private fun makeStickHorizontalMode(): StickHorizontalMode {
        return when {
            (this.rectStickHolder.left >= this.buttonView.x) -> StickHorizontalMode.START
            (this.rectStickHolder.right <= this.buttonView.x + this.buttonViewSize.x) -> StickHorizontalMode.END
            else -> StickHorizontalMode.NONE
        }
    }

    /**
     * Same rule for the top and bottom edges; in a 2000 tall holder, y = 1800 with height 100
     * gives BOTTOM because 1900 >= 1880.
     */
    private fun makeStickVerticalMode(): StickVerticalMode {
        return when {
            (this.rectStickHolder.top >= this.buttonView.y) -> StickVerticalMode.TOP
            (this.rectStickHolder.bottom <= this.buttonView.y + this.buttonViewSize.y) -> StickVerticalMode.BOTTOM
            else -> StickVerticalMode.NONE
        }
    }

    /**
     * deltaX and deltaY hold absolute target coordinates, not offsets. A side pushes the button 7%
     * of its size past the holder edge: for a 100 px button, START gives x = -7, and END in a 1000
     * wide holder gives 1000 - 100 + 7 = 907. NONE returns the coordinate passed in.
     */
    private fun makeDockedPosition(currentViewPosition: PointF): PointF {
        val deltaX: Float = when (this.makeStickHorizontalMode()) {
            StickHorizontalMode.START -> -(this.buttonView.width * this.dockingBasePercent)
            StickHorizontalMode.END -> {
                this.holderView.width - this.buttonView.width + (this.buttonView.width * this.dockingBasePercent)
            }
            else -> currentViewPosition.x
        }
        val deltaY: Float = when (this.makeStickVerticalMode()) {
            StickVerticalMode.TOP -> -(this.buttonView.height * this.dockingBasePercent)
            StickVerticalMode.BOTTOM -> {
                this.holderView.height - this.buttonView.height + (this.buttonView.height * this.dockingBasePercent)
            }
            else -> currentViewPosition.y
        }
        return PointF(deltaX, deltaY)
    }

    //------------------------[ShowHide or Dimensions]-----------------------------

    internal fun isShow(): Boolean {
        // True only for VISIBLE; INVISIBLE and GONE both count as hidden.
        return this.buttonView.visibility == View.VISIBLE
    }

    fun setButtonAlpha(alpha: Float) {
        // Waits 50 ms, then fades to the given alpha over 200 ms, but only if the button is
        // visible at that moment; a hidden button keeps its alpha.
        this.buttonView.postDelayed({
            if (this.isShow()) {
                this.buttonView.animate()
                    .setDuration(200L)
                    .alpha(alpha)
                    .start()
            }
        }, 50L)
    }

    fun setButtonPosition(position: PointF) {
        // A coordinate of exactly 10F on either axis leaves the button where it is.
        if (position.x == 10.0F) return
        if (position.y == 10.0F) return
        // Posted so the holder's measured size is available. position is the top-left corner,
        // clamped to keep the button inside the holder: with a 1080 wide holder and a 150 wide
        // button, x = 1000 becomes 930 and x = -20 becomes 0.
        this.holderView.post {
            try {
                val deviceWidth: Int = this.holderView.measuredWidth
                val deviceHeight: Int = this.holderView.measuredHeight
                val buttonViewWidth: Int = this.buttonView.width.let {
                    if (it < 0) 10 else it
                }
                val buttonViewHeight: Int = this.buttonView.height.let {
                    if (it < 0) 10 else it
                }
                LogTracer.i {
                    """
                ${this.TAG} -> setButtonPosition { 
                    deviceWidth: $deviceWidth,
                    deviceHeight: $deviceHeight,
                    buttonViewWidth: $buttonViewWidth,
                    buttonViewHeight: $buttonViewHeight,
                    position: $position
                }
                """.trimIndent()
                }
                var newX: Float = position.x
                if (newX < 0) newX = 0F else if ((newX + buttonViewWidth) > deviceWidth) newX = (deviceWidth - buttonViewWidth).toFloat()
                var newY: Float = position.y
                if (newY < 0) newY = 0F else if ((newY + buttonViewHeight) > deviceHeight) newY = (deviceHeight - buttonViewHeight).toFloat()
                this.buttonView.x = newX
                this.buttonView.y = newY
                LogTracer.i {
                    """
                ${this.TAG} -> setButtonPosition { 
                newX: $newX,
                newY: $newY,
                }
                """.trimIndent()
                }
            } catch (e: Exception) {
                LogTracer.e { e.toString() }
                // in case of error
                this.buttonView.x = 0F
                this.buttonView.y = 0F
            }
        }
    }

    /**
     * All work is posted to the holder. With a position, the button is made visible at alpha 0 and
     * then placed, so the animation fades in from transparent; setButtonPosition posts again, so
     * the placement lands after this block.
     */
    fun show(
        alpha: Float = 1F,
        position: PointF? = null,
        isAnimation: Boolean = true,
        showCallback: () -> Unit = { }
    ) {
        this.holderView.post {
            position?.let {
                this.buttonView.alpha = 0F
                this.buttonView.visibility = View.VISIBLE
                this.setButtonPosition(position)
            }
            // The animated path restores scale 1 over 125 ms after hide shrank it to 0, and
            // showCallback runs when the animation ends. runCatching swallows any failure, in
            // which case the callback is not called.
            if (isAnimation) {
                this.buttonView.visibility = View.VISIBLE
                runCatching {
                    this.buttonView.animate()
                        .alpha(alpha)
                        .scaleX(1F)
                        .scaleY(1F)
                        .setDuration(125L)
                        .withEndAction { showCallback() }
                        .start()
                }
            } else {
                // Without animation, every property is set at once and the callback runs
                // immediately.
                this.buttonView.scaleX = 1F
                this.buttonView.scaleY = 1F
                this.buttonView.alpha = alpha
                this.buttonView.visibility = View.VISIBLE
                showCallback.invoke()
            }
        }
    }

    /**
     * A visible button shrinks and fades over 100 ms, then becomes GONE before hideCallback runs;
     * otherwise the callback runs at once.
     */
    fun hide(hideCallback: () -> Unit = { }) {
        if (this.buttonView.visibility == View.VISIBLE) {
            this.buttonView.animate()
                .alpha(0F)
                .scaleX(0F)
                .scaleY(0F)
                .setDuration(100L)
                .withEndAction {
                    this.buttonView.visibility = View.GONE
                    hideCallback.invoke()
                }.start()
        } else {
            hideCallback.invoke()
        }
    }
}
