package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxState
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzbenefit.ImageOrLottieView

/**
 * The days of the lucky box's run, one cell each: an icon for its state (not yet, taken part,
 * missed, revived) over its day number. A missed day is tapped to revive it; the day being revived
 * is dimmed until new states arrive.
 */
class LuckyBoxProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    interface SkippedDayClickListener {
        fun onClickSkippedDay(day: Int)

        fun onShownRevivalIcon()
    }

    private var skippedDayClickListener: SkippedDayClickListener? = null
    private var loadingDay = 0

    /** The x offset of the first missed day's cell, where the revival tooltip points. */
    val firstSkippedDayXOffset: Int
        get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it.tag == LuckyBoxState.SKIPPED }?.left ?: 0

    init {
        orientation = HORIZONTAL
    }

    /** A missed day already drawn counts as a revival icon shown to the new listener. */
    fun setSkippedDayClickListener(listener: SkippedDayClickListener) {
        skippedDayClickListener = listener
        if ((0 until childCount).any { getChildAt(it).tag == LuckyBoxState.SKIPPED }) {
            listener.onShownRevivalIcon()
        }
    }

    fun startLoadingAnimation(day: Int) {
        loadingDay = day
    }

    fun stopLoadingAnimation() {
        loadingDay = 0
    }

    internal fun render(states: List<LuckyBoxState>, preParticipateUrl: String, participateUrl: String, revivalUrl: String) {
        removeAllViews()
        states.forEachIndexed { index, state ->
            val day = index + 1
            val icon = ImageOrLottieView(context)
            when (state) {
                LuckyBoxState.NONE -> icon.setUrl(preParticipateUrl, R.drawable.zenvitec_feed_lucky_box_progress_pre_participate)
                LuckyBoxState.REWARDED, LuckyBoxState.REVIVED ->
                    icon.setUrl(participateUrl, R.drawable.zenvitec_feed_lucky_box_progress_participated)
                LuckyBoxState.SKIPPED -> icon.setUrl(revivalUrl, R.drawable.zenvitec_feed_lucky_box_progress_revival)
            }
            val cell = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                tag = state
                alpha = if (day == loadingDay) 0.5f else 1f
                val size = (ICON_SIZE_DP * resources.displayMetrics.density).toInt()
                addView(icon, LayoutParams(size, size))
                addView(TextView(context).apply { text = context.getString(R.string.zenvitec_feed_lucky_box_progress_day, day) })
            }
            if (state == LuckyBoxState.SKIPPED) {
                cell.setOnClickListener { skippedDayClickListener?.onClickSkippedDay(day) }
                skippedDayClickListener?.onShownRevivalIcon()
            }
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private companion object {
        const val ICON_SIZE_DP = 24
    }
}
