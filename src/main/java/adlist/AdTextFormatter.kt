package adlist

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import co.vellezo.offerwall.data.Ad
import vellezo.offerwall.OfwSdk

/**
 * The call-to-action text of an ad that waits: its {NEXT_PARTICIPATE_TIME} or
 * {DELAY_COMPLETE_TIME} becomes the time left as HH:MM:SS, counted from the server's clock.
 */
object AdTextFormatter {

    /** The text with its time filled in; time is the filled-in part, null when there is none. */
    class CountdownText(val text: String, val time: String?)

    fun countdownText(ad: Ad): CountdownText {
        var text = ad.callToAction.orEmpty()
        var time: String? = null
        if (ad.nextParticipateAt != 0L && text.contains("{NEXT_PARTICIPATE_TIME}")) {
            time = timeLeft(ad.nextParticipateAt)
            text = text.replace("{NEXT_PARTICIPATE_TIME}", time)
        }
        if (ad.delayCompleteAt != 0L && text.contains("{DELAY_COMPLETE_TIME}")) {
            time = timeLeft(ad.delayCompleteAt)
            text = text.replace("{DELAY_COMPLETE_TIME}", time)
        }
        return CountdownText(text, time)
    }

    /** The text before the time in bold at textSp, the time itself in regular type at timeSp. */
    fun format(countdown: CountdownText, textSp: Int, timeSp: Int): CharSequence {
        val time = countdown.time ?: return countdown.text
        val styled = SpannableString(countdown.text)
        val start = countdown.text.indexOf(time)
        styled.setSpan(AbsoluteSizeSpan(textSp, true), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        styled.setSpan(StyleSpan(Typeface.BOLD), 0, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        styled.setSpan(AbsoluteSizeSpan(timeSp, true), start, start + time.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        styled.setSpan(StyleSpan(Typeface.NORMAL), start, start + time.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        return styled
    }

    private fun timeLeft(at: Long): String {
        val diff = ((at - OfwSdk.currentServerTime()) / 1000).coerceAtLeast(0)
        return String.format("%02d:%02d:%02d", diff / 3600, (diff % 3600) / 60, diff % 60)
    }
}
