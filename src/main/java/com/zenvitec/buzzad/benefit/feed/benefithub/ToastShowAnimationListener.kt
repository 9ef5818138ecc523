/*
 * Chains the toast animations: the layout becomes visible when the show animation starts, and when
 * it ends the hide animation starts with a listener that hides the layout afterwards.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View
import android.view.animation.Animation

internal class ToastShowAnimationListener(private val fragment: BenefitHubFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        fragment.binding.toastLayout.root.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        // The listener is set before starting so this run's end event reaches it.
        fragment.hideAnimation.setAnimationListener(ToastHideAnimationListener(fragment))
        fragment.binding.toastLayout.root.startAnimation(fragment.hideAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
