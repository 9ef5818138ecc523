/*
 * Binds one Ad to a brand-list row: icon, HTML title and subtitle, new badge and a call-to-action
 * label. bind cancels any running countdown, then either shows reward text, shows a static label,
 * or launches a coroutine in the given scope that rewrites the label every second. bind and
 * cancelRefresh share refreshJob, so the caller stops the countdown through cancelRefresh.
 */
package app.offerwall.viewholder

import android.text.Html
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import adlist.AdTextFormatter
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import offerwall.ui.ImageLoader
import offerwall.ui.RewardTypeStore
import offerwall.ui.ViewClipUtils

class BrandListViewHolder(view: View, private val scope: CoroutineScope?) : RecyclerView.ViewHolder(view) {

    private val iconView by lazy { itemView.requireViewById<AppCompatImageView>(R.id.brand_list_icon) }
    private val titleView by lazy { itemView.requireViewById<AppCompatTextView>(R.id.brand_list_title) }
    private val newBadgeView by lazy { itemView.requireViewById<AppCompatImageView>(R.id.brand_list_new) }
    private val subtitleView by lazy { itemView.requireViewById<AppCompatTextView>(R.id.brand_list_subtitle) }
    private val ctaView by lazy { itemView.requireViewById<AppCompatTextView>(R.id.brand_list_cta) }

    /**
     * Points at the countdown coroutine for the current ad; a bind that needs no countdown leaves
     * the earlier, already cancelled job here.
     */
    private var refreshJob: Job? = null

    init {
        // Reading the lazy icon view here applies the rounding once per holder instead of on every
        // bind.
        ViewClipUtils.setRoundedCorners(iconView, 5)
    }

    fun bind(ad: Ad) {
        // Stops the loop left from an earlier ad, so a reused row never has two loops writing its
        // label.
        cancelRefresh()

        ImageLoader.loadImage(
            ad.wideIconImage.takeUnless { it.isNullOrBlank() } ?: ad.thumbImage,
            iconView
        )
        titleView.text = title@{ Html.fromHtml(ad.title) }()
        subtitleView.text = if (ad.subtitle2.isNullOrBlank()) {
            "이벤트 참여하면"
        } else {
            Html.fromHtml(ad.subtitle2)
        }
        newBadgeView.visibility = if (ad.isNew) View.VISIBLE else View.GONE

        ctaView.isEnabled = ad.isCallToActionEnabled

        if (ad.callToActionEnabled) {
            val rewardText = ad.rewardText
            if (rewardText != null) {
                // With a reward type named Cash and rewardText "Cash 500", the label becomes
                // "500"; with no reward type the name is empty and only a leading space is
                // removed.
                val typeName = RewardTypeStore.getHighestPriorityReward()?.name.orEmpty()
                ctaView.text = rewardText.removePrefix("$typeName ")
            }
            // Enabled ads return here, so they never start a countdown.
            return
        }

        val callToAction = ad.callToAction.orEmpty()
        // A countdown applies only when the timestamp is nonzero and the text holds the matching
        // placeholder.
        val hasNextParticipate = ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")
        val hasDelayComplete = ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}")

        if (hasNextParticipate || hasDelayComplete) {
            // With a null scope nothing is launched and the label is not set.
            refreshJob = scope?.launch {
                refreshLoop(ad)
            }
        } else {
            ctaView.text = callToAction
        }
    }

    fun cancelRefresh() {
        refreshJob?.cancel()
    }

    // Re-renders the countdown text once a second until the job is cancelled.
    private suspend fun refreshLoop(ad: Ad) = coroutineScope {
        while (isActive) {
            bindCountdown(ad)
            delay(1_000)
        }
    }

    private fun bindCountdown(ad: Ad) {
        val raw = AdTextFormatter.countdownText(ad)
        ctaView.text = AdTextFormatter.format(raw, 11, 9)
    }
}
