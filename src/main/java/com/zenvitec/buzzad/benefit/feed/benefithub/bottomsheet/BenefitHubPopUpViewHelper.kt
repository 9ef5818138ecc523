/*
 * Puts one popup view into the fragment's pop-up container and takes it out again, animating each
 * change with an androidx transition: Slide from the bottom for bottom sheets and Fade for modal
 * dialogs. Hiding always empties the container and sets it to GONE.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding

/**
 * Shows and hides the hub's popups in its pop-up container: bottom sheets slide in from the
 * bottom, modal dialogs sit in the middle; either one at a time.
 */
object BenefitHubPopUpViewHelper {
    fun showBottomSheetWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View) =
        show(binding, view, Gravity.BOTTOM)

    fun showModalDialogWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View) =
        show(binding, view, Gravity.CENTER)

    /**
     * onHidden runs right away, not when the slide ends.
     */
    fun hideBottomSheetWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding, onHidden: (() -> Unit)? = null) {
        TransitionManager.beginDelayedTransition(binding.popUpViewContainer, Slide(Gravity.BOTTOM))
        hide(binding)
        onHidden?.invoke()
    }

    fun hideModalDialogWithAnimation(binding: ZenvitecFeedFragmentBenefitHubBinding) {
        TransitionManager.beginDelayedTransition(binding.popUpViewContainer, Fade())
        hide(binding)
    }

    /**
     * beginDelayedTransition is called before the changes so that they are animated.
     * removeAllViews clears any popup already shown. The view is first taken out of a FrameLayout
     * parent, because a view that still has a parent can't be added again; a parent of any other
     * type is left as it is.
     */
    private fun show(binding: ZenvitecFeedFragmentBenefitHubBinding, view: View, gravity: Int) {
        val container = binding.popUpViewContainer
        TransitionManager.beginDelayedTransition(container, if (gravity == Gravity.BOTTOM) Slide(Gravity.BOTTOM) else Fade())
        container.removeAllViews()
        (view.parent as? FrameLayout)?.removeView(view)
        container.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, gravity))
        container.visibility = View.VISIBLE
    }

    private fun hide(binding: ZenvitecFeedFragmentBenefitHubBinding) {
        binding.popUpViewContainer.removeAllViews()
        binding.popUpViewContainer.visibility = View.GONE
    }
}
