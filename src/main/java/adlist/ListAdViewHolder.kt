/*
 * Binds one Ad into the row's views each time the adapter reuses the holder, first cancelling any
 * countdown the previous ad left running. An enabled call-to-action shows the reward text. A
 * disabled one shows its own text; when that text holds a wait placeholder with a matching time, a
 * coroutine on the given scope rewrites it every second through AdTextFormatter. The countdown job
 * is the only state kept between binds, and recycle() is what ends it.
 */
package adlist

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import offerwall.ui.ImageLoader
import offerwall.ui.RewardTypeStore

/**
 * One ad as a single row of the list layout: icon, title, subtitle and a call-to-action that
 * shows the reward, or, while the ad cannot be joined, its text with the time left counting down.
 */
class ListAdViewHolder(view: View, private val scope: CoroutineScope?) : RecyclerView.ViewHolder(view) {

    /**
     * Each view is looked up once and may be null, so a layout without one of these ids still
     * binds the rest.
     */
    private val iconView: ImageView? = view.findViewById(R.id.image_icon)
    private val titleView: TextView? = view.findViewById(R.id.lbl_title)
    private val subtitleView: TextView? = view.findViewById(R.id.lbl_subtitle)
    private val newMarkView: ImageView? = view.findViewById(R.id.iv_mark_new)
    private val ctaView: TextView? = view.findViewById(R.id.btn_call_to_action)

    private var countdownJob: Job? = null

    fun bind(ad: Ad) {
        // Cancel first: otherwise the last ad's loop would keep writing its time into this reused
        // button.
        recycle()
        iconView?.let { ImageLoader.loadImage(ad.iconImage ?: ad.thumbImage, it) }
        titleView?.text = Html.fromHtml(ad.title).toString()
        subtitleView?.text = if (ad.subtitle2.isNullOrEmpty()) "이벤트 참여하면" else Html.fromHtml(ad.subtitle2).toString()
        newMarkView?.visibility = if (ad.isNew) View.VISIBLE else View.GONE
        ctaView?.isEnabled = ad.callToActionEnabled

        if (ad.callToActionEnabled) {
            val typeName = RewardTypeStore.getHighestPriorityReward()?.name.orEmpty()
            // The highest-priority reward type's name and a space are cut from the front, so with
            // type name P a rewardText of "P 100" shows as "100"; with no rewardText the
            // call-to-action itself is shown.
            ctaView?.text = ad.rewardText?.removePrefix("$typeName ") ?: ad.callToAction
            return
        }
        val callToAction = ad.callToAction.orEmpty()
        // These are the same two tests countdownText uses to fill in a time, so a countdown starts
        // only when there is a time to show.
        val waits = (ad.nextParticipateAt != 0L && callToAction.contains("{NEXT_PARTICIPATE_TIME}")) ||
            (ad.delayCompleteAt != 0L && callToAction.contains("{DELAY_COMPLETE_TIME}"))
        if (!waits) {
            ctaView?.text = callToAction.replace("\n", " ")
            return
        }
        countdownJob = scope?.launch {
            while (isActive) {
                // Each tick recomputes the time left from the server clock, with the words before
                // it bold at 13sp and the time at 11sp.
                ctaView?.text = AdTextFormatter.format(AdTextFormatter.countdownText(ad), 13, 11)
                delay(1000)
            }
        }
    }

    /** Stops the countdown of the ad last bound. */
    fun recycle() {
        countdownJob?.cancel()
        countdownJob = null
    }
}
