/*
 * Renders each CtaView state as one line of text in an inflated layout. Three states use local
 * string resources, and the not-available state shows the caller's call-to-action text.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.media.CtaView

internal class LuckyBoxCpcCtaView : CtaView {
    private val rewardTextView: TextView
    private var rewardText: String? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come before the lookup below, because cpcCtaRewardText is part of the
        // layout attached to this view.
        View.inflate(getContext(), R.layout.zenvitec_feed_lucky_box_cpc_cta_view, this)
        rewardTextView = requireViewById<TextView>(R.id.cpcCtaRewardText)
    }

    // A preset reward text takes precedence over the state text.
    private fun setRewardText(ctaText: String) {
        // An empty rewardText counts as unset, the same as null.
        if (rewardText.isNullOrEmpty()) {
            rewardTextView.text = ctaText
        } else {
            rewardTextView.text = rewardText
        }
    }

    override fun renderViewRewardAvailableState(callToAction: String, reward: Int) {
        // The reward amount is formatted into the string resource. callToAction is ignored here
        // and in the next two states.
        setRewardText(context.getString(R.string.zenvitec_feed_lucky_box_cta_available_state, reward))
    }

    override fun renderViewParticipatingState(callToAction: String) {
        setRewardText(context.getString(R.string.zenvitec_feed_lucky_box_cta_participating))
    }

    override fun renderViewParticipatedState(callToAction: String) {
        setRewardText(context.getString(R.string.zenvitec_feed_lucky_box_cta_participated))
    }

    /**
     * This is the only state that shows the supplied call-to-action text.
     */
    override fun renderViewRewardNotAvailableState(callToAction: String) {
        setRewardText(callToAction)
    }
}
