/*
 * Inflates the to-feed layout into itself when built and recolours its title text on request. The
 * colour is the theme's primary colour.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.base.R

/** An interstitial's link to the benefit feed: its title, in the theme's colour. */
class BuzzInterstitialToFeedLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        View.inflate(context, R.layout.buzz_interstitial_view_to_feed, this)
    }

    fun setBuzzAdTheme(theme: BuzzAdInterstitialTheme) {
        // requireViewById throws when the inflated layout has no view with this id, so the layout
        // and the id must stay in step.
        requireViewById<TextView>(R.id.navigationTitleText).setTextColor(theme.colorPrimary)
    }
}
