/*
 * Finishes the post-attend sequence when the reward layout's shrink animation ends. It hides the
 * reward, attend button and before-attend views and reveals the CPC banner if one was passed in.
 * It then animates the resulting bounds change, marks attendance complete in the view model and
 * shows the optional covi ad. Start and repeat events are ignored.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.view.View
import android.view.animation.Animation
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

class DismissAnimationListener(
    private val activity: LuckyBoxActivity,
    private val cpcAd: NativeAd?,
    private val coviAd: NativeAd?,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Nothing happens if the activity no longer holds a dialog when the animation ends.
        activity.dialog?.let {
            activity.binding().animatingRewardLayout.visibility = View.GONE
            activity.binding().attendButton.visibility = View.GONE
            activity.binding().beforeAttendLayout.visibility = View.GONE

            if(cpcAd != null) {
                activity.binding().cpcAdView.visibility = View.VISIBLE
            }

            // Lets ChangeBounds animate the content view's next layout pass, which applies the
            // visibility changes made above.
            TransitionManager.beginDelayedTransition(activity.binding().contentView, ChangeBounds())
            activity.viewModel.onAttendanceComplete()
            coviAd?.let {
                activity.showCoviAd(it)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
