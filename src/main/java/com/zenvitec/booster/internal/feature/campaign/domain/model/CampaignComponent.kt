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

/** The campaign's brand colour, as "#RRGGBB", or the booster's own when it has none. */
data class BrandColorTheme(val primaryColor: String?) {
    fun getPrimaryColor(context: Context): Int =
        primaryColor?.let { runCatching { android.graphics.Color.parseColor(it) }.getOrNull() }
            ?: ContextCompat.getColor(context, R.color.bst_primary)
}
