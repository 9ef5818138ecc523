/*
 * Implements a rounded card button that shows a mission's completion status in three looks: in
 * progress, ready to complete, and completed. Setting `state` repaints the card and switches
 * between the before-click label and the after-click row, which pairs a check icon with a label.
 * `animateToComplete` runs a fixed sequence: it blends the colors to gray, grows the check icon,
 * then moves into the completed layout with a transition. It stays suspended for a further pause
 * so the caller can wait on the whole effect. Every child lives in one `ConstraintLayout` built in
 * `init`, and the after-click label is added to it only when it is first shown.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.PARENT_ID
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.zenvitec.booster.internal.library.ui.toPxInt
import com.zenvitec.buzzad.benefit.presentation.feed.R
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.delay

class ZenvitecFeedMissionCompleteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * The setter of `state` compares these values with `==`, so each look is chosen by plain
     * identity of the singleton objects.
     */
    sealed class State {
        object InProgress : State()
        object CompleteAvailable : State()
        object Completed : State()
    }

    var state: State = State.InProgress
        set(value) {
            field = value
            // In this branch the card takes the brand color with its alpha byte masked and its RGB
            // kept. For example, an opaque 0xFF123456 becomes 0x1A123456 in light mode and
            // 0x66123456 in dark mode.
            if (value == State.InProgress) {
                val isDarkMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
                setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary) and (if (isDarkMode) 0x66ffffff else 0x1affffff)
                )
                beforeClickView.setTextColor(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary_strong))
                beforeClickView.isVisible = true
                afterClickView.visibility = View.INVISIBLE
                // Shrinking the check icon to 1×1 keeps it in the layout but hidden, which is the
                // same starting size that `init` gives it.
                checkImage.layoutParams.height = 1
                checkImage.layoutParams.width = 1
            } else if (value == State.CompleteAvailable) {
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary))
                beforeClickView.setTextColor(ContextCompat.getColor(context, R.color.zenvitec_color_gray_white))
                beforeClickView.isVisible = true
                afterClickView.visibility = View.INVISIBLE
                checkImage.layoutParams.height = 1
                checkImage.layoutParams.width = 1
            } else if (value == State.Completed) {
                // Only the background and label are switched here; the check icon keeps whatever
                // size it had before.
                setCardBackgroundColor(ContextCompat.getColor(context, R.color.zenvitec_color_gray_100))
                showCompletedLabel()
            }
        }
    /**
     * Holds every child view, and the constraints of each child refer to the ids that `init`
     * generates.
     */
    private val container: ConstraintLayout = ConstraintLayout(context)

    private val beforeClickView: TextView = TextView(context).apply {
        textSize = 14f
        typeface =
            Typeface.create(ResourcesCompat.getFont(context, R.font.zenvitec_default_font), Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.zenvitec_color_gray_white))
    }

    /**
     * Filled in `init` but only attached to `container` by `showCompletedLabel`, so it has no
     * layout params before that call.
     */
    private val afterClickView: TextView = TextView(context).apply {
        textSize = 14f
        typeface =
            Typeface.create(ResourcesCompat.getFont(context, R.font.zenvitec_default_font), Typeface.BOLD)
        setTextColor(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_text_subtle))
    }

    private val checkImage: ImageView = ImageView(context)

    /**
     * Grows the check icon from zero to its full pop size over 200 ms, and the coroutine resumes
     * only in `onAnimationEnd`. For example, if `20.toPxInt(context)` is 60, a frame at fraction
     * 0.5 sets both sides to 30.
     */
    private suspend fun animateImageToPop() = suspendCoroutine<Unit> {
        val animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200
            addUpdateListener { animation ->
                val dp = (animation.animatedValue as Float * 20.toPxInt(context)).toInt()
                // Frames that round to 0 are skipped, so the size is never written as 0, which for
                // layout params would mean match-constraint rather than empty.
                if (dp != 0) {
                    checkImage.layoutParams.height = dp
                    checkImage.layoutParams.width = dp
                    checkImage.requestLayout()
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    it.resume(Unit)
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
        animator.start()
    }

    /**
     * Starts two 200 ms color animators together: the label text goes from white to gray_100, and
     * the card goes from the brand color to gray_100. Only the second animator carries a listener,
     * so the coroutine resumes when the card color finishes.
     */
    private suspend fun animateToGrayBackground() = suspendCoroutine<Unit> {
        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            ContextCompat.getColor(context, R.color.zenvitec_color_gray_white),
            ContextCompat.getColor(context, R.color.zenvitec_color_gray_100)
        ).apply {
            duration = 200
            addUpdateListener { animation ->
                //textColor animation
                beforeClickView.setTextColor(animation.animatedValue as Int)
            }
        }
        animator.start()
        val animator2 = ValueAnimator.ofObject(
            ArgbEvaluator(), ContextCompat.getColor(
                context,
                R.color.zenvitec_benefit_hub_brand_primary
            ), ContextCompat.getColor(context, R.color.zenvitec_color_gray_100)
        ).apply {
            duration = 200
            addUpdateListener { animation ->
                setCardBackgroundColor(animation.animatedValue as Int)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    it.resume(Unit)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        animator2.start()
    }

    /**
     * Blocks further clicks and then runs each step in order, because every suspend call returns
     * only after its animator ends. Setting `state` afterwards paints the final gray card and
     * calls `showCompletedLabel` again. That second call adds no second label, because of the
     * `indexOfChild` check.
     */
    suspend fun animateToComplete() {
        isClickable = false
        animateToGrayBackground()
        animateImageToPop()
        beginTransition()
        state = State.Completed
        // Keeps the caller suspended for 1.5 s after the layout change, so anything the caller
        // does next waits until the completed look has been shown.
        delay(1500)
    }

    fun setBeforeClickText(text: String) {
        beforeClickView.text = text
    }

    /**
     * `beginDelayedTransition` must run before the layout changes in `showCompletedLabel`. It
     * records the current positions of the views, so the next layout pass animates as fade-out,
     * then a 200 ms bounds change, then fade-in, one after another.
     */
    private fun beginTransition() {
        val transitionSet = TransitionSet().apply {
            ordering = TransitionSet.ORDERING_SEQUENTIAL
        }

        transitionSet
            .addTransition(
                Fade(
                    Fade.MODE_OUT
                )
            )
            .addTransition(
                ChangeBounds().apply {
                    duration = 200
                }
            )
            .addTransition(
                Fade(
                    Fade.MODE_IN
                )
            )

        TransitionManager.beginDelayedTransition(this, transitionSet)

        showCompletedLabel()
    }

    /**
     * Rearranges the completed row as a packed horizontal chain, running from the parent start to
     * the check icon, then the after label, then the parent end, and centers the chain vertically.
     */
    private fun showCompletedLabel() {
        val complete1LayoutParam = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            startToEnd = checkImage.id
            endToEnd = PARENT_ID
            topMargin = 8.toPxInt(context)
            bottomMargin = 8.toPxInt(context)
            marginStart = 4.toPxInt(context)
            marginEnd = 8.toPxInt(context)
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        val complete2LayoutParam = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            startToStart = PARENT_ID
            endToStart = afterClickView.id
            topMargin = 8.toPxInt(context)
            bottomMargin = 8.toPxInt(context)
            marginStart = 8.toPxInt(context)
            horizontalChainStyle = ConstraintLayout.LayoutParams.CHAIN_PACKED
        }
        // This replaces the fixed size set by the pop animation with `WRAP_CONTENT`, so from here
        // on the icon's size follows its drawable.
        checkImage.layoutParams = complete2LayoutParam

        // The label is added only once. On later calls the params built above for it go unused,
        // and its existing constraints stay in place.
        if (container.indexOfChild(afterClickView) == -1) {
            container.addView(afterClickView, complete1LayoutParam)
        }

        afterClickView.isVisible = true
        // Hiding the before-click label with `isVisible = false` sets it to `GONE`, so it drops
        // out of the constraint layout rather than still taking up room.
        beforeClickView.isVisible = false
    }

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.ZenvitecFeedMissionCompleteButton,
            0,
            0
        )
        try {
            // A missing XML attribute falls back to the default completion strings and check
            // drawable. The `finally` block recycles the `TypedArray` even if a lookup throws.
            beforeClickView.text = typedArray.getString(R.styleable.ZenvitecFeedMissionCompleteButton_zenvitec_feed_before_click_text) ?: context.getString(R.string.zenvitec_feed_mission_pack_mission_complete)
            afterClickView.text = typedArray.getString(R.styleable.ZenvitecFeedMissionCompleteButton_zenvitec_feed_after_click_text) ?: context.getString(R.string.zenvitec_feed_mission_pack_mission_completed)
            checkImage.setImageResource(typedArray.getResourceId(R.styleable.ZenvitecFeedMissionCompleteButton_zenvitec_feed_after_click_image, R.drawable.zenvitec_ic_checkfield))
        } finally {
            typedArray.recycle()
        }
        radius = 8.toPxInt(context).toFloat()
        cardElevation = 0f

        // The ids are generated before any constraints are built, since `showCompletedLabel`
        // chains views by `checkImage.id` and `afterClickView.id`.
        container.id = View.generateViewId()
        checkImage.id = View.generateViewId()
        afterClickView.id = View.generateViewId()
        beforeClickView.id = View.generateViewId()

        addView(container, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Shows the brand color from the start, which matches `CompleteAvailable`, even though
        // `state` begins as `InProgress` without its setter having run.
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary))

        // Centers the before-click label on all four sides of the container with 8 margins, so it
        // sits in the middle of the card.
        val layoutParam = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topMargin = 8.toPxInt(context)
            bottomMargin = 8.toPxInt(context)
            marginStart = 8.toPxInt(context)
            marginEnd = 8.toPxInt(context)
        }
        container.addView(beforeClickView, layoutParam)

        // The check icon starts at 1×1 and centered, so it takes no visible room until the pop
        // animation or `showCompletedLabel` changes its params.
        val layoutParams1 = ConstraintLayout.LayoutParams(
            1, 1).apply {
            topToTop = PARENT_ID
            bottomToBottom = PARENT_ID
            startToStart = PARENT_ID
            endToEnd = PARENT_ID
            topMargin = 8.toPxInt(context)
            bottomMargin = 8.toPxInt(context)
        }
        checkImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_text_subtle))
        val params = layoutParams1
        container.addView(checkImage, params)

        val outValue = TypedValue()
        // Resolves the theme's `selectableItemBackground` to a drawable resource id and uses it as
        // the card foreground, which gives the card its press feedback.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)

        // The minimum widths keep the card at least 72 wide, and the label at least 56 wide with
        // its text centered, even when the text is very short.
        beforeClickView.minWidth = 56.toPxInt(context)
        beforeClickView.gravity = Gravity.CENTER_HORIZONTAL
        minimumWidth = 72.toPxInt(context)
    }
}
