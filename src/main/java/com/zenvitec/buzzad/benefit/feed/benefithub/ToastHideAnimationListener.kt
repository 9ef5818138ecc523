/*
 * Animation listener that hides the fragment's toast layout once the hide animation ends; start
 * and repeat events are ignored.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View
import android.view.animation.Animation

internal class ToastHideAnimationListener(private val fragment: BenefitHubFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.binding.toastLayout.root.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
