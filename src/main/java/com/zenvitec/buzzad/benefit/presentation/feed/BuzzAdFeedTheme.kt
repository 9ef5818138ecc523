package com.zenvitec.buzzad.benefit.presentation.feed

import androidx.annotation.ColorInt
import androidx.annotation.StringRes

/**
 * How a feed unit's screens (the benefit hub, the lucky box, the mission pack and mission hub)
 * look: the navigation bar's title, the server error texts, and the gradients of the mission pack
 * banner and tile.
 */
class BuzzAdFeedTheme(
    @StringRes val navigationBarTitle: Int = R.string.zenvitec_feed_benefit_hub_navigation_bar_title,
    @StringRes val serverErrorTitle: Int = R.string.zenvitec_feed_benefit_hub_server_error_title,
    @StringRes val serverErrorDescription: Int = R.string.zenvitec_feed_benefit_hub_server_error_description,
    @ColorInt val gradientStartColor: Int = BRAND_PRIMARY,
    @ColorInt val gradientEndColor: Int = BRAND_PRIMARY_STRONG,
    val missionPackGradientColors: IntArray = intArrayOf(BRAND_PRIMARY, BRAND_PRIMARY_STRONG),
    val missionPackGradientColorPositions: FloatArray = floatArrayOf(0f, 1f),
) {
    private companion object {
        // The hub's brand colours (zenvitec_benefit_hub_brand_primary and _primary_strong).
        const val BRAND_PRIMARY = 0xFF2563EB.toInt()
        const val BRAND_PRIMARY_STRONG = 0xFF1D4ED8.toInt()
    }
}
