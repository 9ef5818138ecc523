package offerwall.ui

import android.view.View

object ViewClipUtils {
    /** Clips the view to a rectangle with corners of radiusDp. */
    fun setRoundedCorners(view: View, radiusDp: Int) {
        view.outlineProvider = RoundedOutlineProvider(DimensionUtils.dpToPx(view.context, radiusDp))
        view.clipToOutline = true
    }
}
