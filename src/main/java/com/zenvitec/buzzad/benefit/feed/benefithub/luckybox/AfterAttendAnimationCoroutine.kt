/*
 * Switches the lucky box screen from its before-attend look to its after-attend look, and does so
 * only while the activity still holds a dialog. It fades the after-attend layout in and fills the
 * opened gift image and reward text from the detail. It lays out the optional CPC banner hidden,
 * then shrinks the reward layout away. The end of that shrink passes control to
 * DismissAnimationListener, which finishes the transition.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxDetail
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd

internal class AfterAttendAnimationCoroutine(
    private val activity: LuckyBoxActivity,
    private val detail: LuckyBoxDetail,
    private val cpcAd: NativeAd?,
    private val coviAd: NativeAd?,
) {

    suspend operator fun invoke() {
        activity.dialog?.let {
            // Shrinks both axes from full size to zero around the horizontal centre and the top
            // edge over 100 ms; fillAfter keeps the layout collapsed until the listener sets it to
            // GONE.
            val scaleAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f).apply {
                duration = 100
                fillAfter = true
                setAnimationListener(DismissAnimationListener(activity, cpcAd, coviAd))
            }

            val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                duration = 100
                fillAfter = true
            }

            activity.binding().beforeAttendLayout.visibility = View.INVISIBLE
            activity.binding().afterAttendLayout.startAnimation(alphaAnimation)
            activity.binding().afterAttendLayout.visibility = View.VISIBLE

            activity.binding().openedGiftBox.setUrl(detail.postBannerImageUrl, R.drawable.zenvitec_ic_open_present)
            // A blank post CTA text falls back to the default today-rewarded string.
            activity.binding().todayRewardedPointDescription.text = detail.postCtaText.ifEmpty {
                activity.getString(R.string.zenvitec_feed_lucky_box_today_rewarded)
            }

            if(cpcAd != null) {
                // The banner is rendered while invisible so it is already laid out when the
                // listener shows it at the end of the shrink.
                activity.binding().cpcAdView.visibility = View.INVISIBLE
                activity.renderCpcAdBannerContainer(cpcAd, detail)
            }

            activity.binding().animatingRewardLayout.startAnimation(scaleAnimation)
        }
    }
}
