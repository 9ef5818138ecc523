package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R

/** One block of a campaign page. */
sealed interface CampaignComponent

/** The campaign's button: its label, whether it can be pressed, the state under it and where pressing it is sent. */
data class CampaignAction(
    val text: String,
    val statusMessage: String,
    val enable: Boolean,
    val actionUrl: String,
) : CampaignComponent

/** The campaign's brand colours, as "#RRGGBB", or the booster's own where it has none. */
data class BrandColorTheme(val primaryColor: String?, val secondPrimaryColor: String? = null) {
    fun getPrimaryColor(context: Context): Int = parse(primaryColor) ?: ContextCompat.getColor(context, R.color.bst_primary)

    fun getSecondPrimaryColor(context: Context): Int =
        parse(secondPrimaryColor) ?: ContextCompat.getColor(context, R.color.bst_second_primary)

    private fun parse(color: String?): Int? = color?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
}
