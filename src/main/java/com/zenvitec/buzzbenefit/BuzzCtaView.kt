/*
 * Renders the CTA as one centered text line filling the view's width, its text chosen by whichever
 * state method is called last.
 */
package com.zenvitec.buzzbenefit

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import com.zenvitec.buzzad.benefit.base.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaView

/** The SDK's own call-to-action button: the ad's call to action, with its reward while one is to be had. */
class BuzzCtaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CtaView(context, attrs, defStyleAttr) {
    private val ctaTextView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(ctaTextView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun renderViewRewardAvailableState(callToAction: String, reward: Int) {
        // getString receives the reward and then the call to action as format arguments; where
        // each appears is up to the string resource.
        ctaTextView.text = context.getString(R.string.buzz_cta_reward_available, reward, callToAction)
    }

    override fun renderViewParticipatingState(callToAction: String) {
        // The participating and participated states show fixed text and ignore the ad's call to
        // action.
        ctaTextView.text = context.getString(R.string.buzz_cta_participating)
    }

    override fun renderViewParticipatedState(callToAction: String) {
        ctaTextView.text = context.getString(R.string.buzz_cta_participated)
    }

    override fun renderViewRewardNotAvailableState(callToAction: String) {
        // Without a reward, the ad's own call to action is shown unchanged.
        ctaTextView.text = callToAction
    }
}
