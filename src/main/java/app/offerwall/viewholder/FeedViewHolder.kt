/*
 * Binds one Ad to a feed card: thumbnail, HTML title and subtitle, reward name and amount, new
 * mark, optional highlight badge, and an info strip for ads whose call to action is disabled. bind
 * runs top to bottom on every reuse. It cancels the earlier countdown, fills each view, then
 * starts a once-a-second coroutine in the given scope when the call-to-action text holds a time
 * placeholder. refreshJob is the state shared between bind and cancelRefresh.
 */
package app.offerwall.viewholder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import adlist.AdTextFormatter
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.HighlightBadge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import offerwall.ui.ImageLoader
import offerwall.ui.RewardTypeStore
import offerwall.ui.PagerScroller

class FeedViewHolder(view: View, private val scope: CoroutineScope?) : RecyclerView.ViewHolder(view) {

    private val thumbView by lazy { itemView.requireViewById<ImageView>(R.id.image_thumb) }
    private val titleView by lazy { itemView.requireViewById<TextView>(R.id.lbl_title) }
    private val subtitleView by lazy { itemView.requireViewById<TextView>(R.id.lbl_subtitle) }
    private val rewardNameView by lazy { itemView.requireViewById<TextView>(R.id.lbl_reward_name) }
    private val rewardView by lazy { itemView.requireViewById<TextView>(R.id.lbl_reward) }
    private val newMarkView by lazy { itemView.requireViewById<ImageView>(R.id.iv_mark_new) }
    private val bottomView by lazy { itemView.requireViewById<ConstraintLayout>(R.id.bottom_view) }
    private val infoWrapperView by lazy { itemView.requireViewById<FrameLayout>(R.id.info_wrapper) }
    private val infoImageView by lazy { itemView.requireViewById<ImageView>(R.id.info_image) }
    private val infoTitleView by lazy { itemView.requireViewById<TextView>(R.id.info_title) }
    /**
     * Looked up eagerly and nullable, unlike the other views, so layouts without this badge still
     * bind; bindHighlightBadge then does nothing.
     */
    private val highlightBadgeView: AppCompatTextView? = view.findViewById(R.id.ao_feed_highlight_badge)

    /**
     * Holds the running countdown coroutine, replaced only when a new countdown is launched.
     */
    private var refreshJob: Job? = null

    fun bind(ad: Ad) {
        cancelRefresh()

        ImageLoader.loadImage(ad.thumbImage, thumbView)
        titleView.text = ad.title.let { Html.fromHtml(it) }
        subtitleView.text = if (ad.subtitle2.isNullOrEmpty()) {
            "이벤트 참여하면"
        } else {
            Html.fromHtml(ad.subtitle2)
        }

        ad.rewardText?.let {
            val typeName = RewardTypeStore.getHighestPriorityReward()?.name.orEmpty()

            // With reward type Cash and rewardText "Cash 500", the name label shows "Cash" and the
            // amount "500". An empty type name matches every text, so the name label is shown
            // empty.
            if (it.contains(typeName)) {
                rewardNameView.text = typeName
                rewardNameView.visibility = View.VISIBLE
                rewardView.text = it.removePrefix("$typeName ")
            } else {
                rewardNameView.visibility = View.GONE
                rewardView.text = ad.parsedRewardText?.trim()
            }
            rewardView.textSize = 13f
        } ?: run {
            rewardNameView.visibility = View.GONE
            rewardView.text = null
        }
        newMarkView.visibility = if (ad.isNew) View.VISIBLE else View.GONE
        bindHighlightBadge(ad.highlightBadge)

        val callToAction = ad.callToAction.orEmpty()
        val hasNextParticipate = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayComplete = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

        // Enabled ads get the list background and no info strip. Disabled ads show the strip, with
        // a check icon when completed and a clock icon otherwise.
        if (ad.callToActionEnabled) {
            bottomView.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.colorVellezoListItemBackground)
            )
            infoWrapperView.visibility = View.GONE
        } else {
            infoWrapperView.visibility = View.VISIBLE
            bottomView?.setBackgroundColor(
                ContextCompat.getColor(itemView.context, R.color.colorVellezoButtonDisabled)
            )
            if (ad.isCompleted) {
                infoImageView.setImageResource(R.drawable.renew_ic_common_ico_select)
            } else {
                infoImageView.setImageResource(R.drawable.renew_ic_common_ico_time)
            }

            // Countdown texts are rendered by refreshLoop instead.
            if (!hasNextParticipate && !hasDelayComplete) {
                // Makes the whole call-to-action text bold; the span covers 0 to length, so an
                // empty text gets an empty span.
                infoTitleView.text = SpannableString(callToAction).apply {
                    setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }

        // Runs for enabled and disabled ads alike, so on an enabled ad the loop writes into the
        // hidden info title.
        if (hasNextParticipate || hasDelayComplete) {
            refreshJob = scope?.launch {
                refreshLoop(ad)
            }
        }
    }

    fun cancelRefresh() {
        refreshJob?.cancel()
    }

    // Re-renders the countdown text once a second until the job is cancelled.
    private suspend fun refreshLoop(ad: Ad) = coroutineScope {
        // isActive and delay both observe cancellation, so cancelRefresh ends the loop within one
        // second at most.
        while (isActive) {
            bindCountdown(ad)
            delay(1_000)
        }
    }

    private fun bindCountdown(ad: Ad) {
        val raw = AdTextFormatter.countdownText(ad)
        // Same formatter as the brand row but with larger numeric arguments.
        infoTitleView.text = AdTextFormatter.format(raw, 18, 14)
    }

    private fun bindHighlightBadge(badge: HighlightBadge?) {
        val view = highlightBadgeView ?: return
        if (badge == null) {
            view.visibility = View.GONE
            return
        }

        // Color.parseColor throws IllegalArgumentException on text it cannot parse, which would
        // stop this bind.
        val tint = ColorStateList.valueOf(Color.parseColor(badge.color))
        view.visibility = View.VISIBLE
        view.text = badge.text
        view.backgroundTintList = tint
        PagerScroller.setTextWeight(view, 600)
    }
}
