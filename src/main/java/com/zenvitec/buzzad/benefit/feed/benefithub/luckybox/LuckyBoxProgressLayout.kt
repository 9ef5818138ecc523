package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzbenefit.ImageOrLottieView

/**
 * The lucky box's progress card: the run's days (luckyBoxProgressView) beside the icon of the
 * reward for a completed run. The day icons' URLs are set first; setStates and updateState draw.
 */
class LuckyBoxProgressLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    val luckyBoxProgressView = LuckyBoxProgressView(context)
    private val consecutiveIcon = ImageOrLottieView(context)

    private var preParticipateUrl = ""
    private var participateUrl = ""
    private var revivalUrl = ""
    private var states: List<LuckyBoxState> = emptyList()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(luckyBoxProgressView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        val size = (CONSECUTIVE_ICON_SIZE_DP * resources.displayMetrics.density).toInt()
        addView(consecutiveIcon, LayoutParams(size, size))
        consecutiveIcon.setUrl("", R.drawable.zenvitec_icon_base_reward_coin)
    }

    fun setConsecutiveUrl(url: String) {
        consecutiveIcon.setUrl(url, R.drawable.zenvitec_icon_base_reward_coin)
    }

    fun setPreParticipateUrl(url: String) {
        preParticipateUrl = url
    }

    fun setParticipateUrl(url: String) {
        participateUrl = url
    }

    fun setRevivalUrl(url: String) {
        revivalUrl = url
    }

    fun setStates(states: List<LuckyBoxState>) {
        this.states = states
        updateState()
    }

    /** Draws the days again, e.g. to show the day being revived as loading. */
    fun updateState() {
        luckyBoxProgressView.render(states, preParticipateUrl, participateUrl, revivalUrl)
    }

    fun setConsecutiveIconClickListener(listener: View.OnClickListener) {
        consecutiveIcon.setOnClickListener(listener)
    }

    /** The x offset of the completed-run icon, where its tooltip points. */
    fun consecutiveIconOffset(): Int = consecutiveIcon.left

    private companion object {
        const val CONSECUTIVE_ICON_SIZE_DP = 32
    }
}
