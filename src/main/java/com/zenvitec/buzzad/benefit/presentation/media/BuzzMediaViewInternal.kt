/*
 * Holds one centred TextView, added at construction. setAd fills it with the ad's title and
 * description on two lines, and creativeText reads back whatever it shows.
 */
package com.zenvitec.buzzad.benefit.presentation.media

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.zenvitec.buzzad.benefit.core.models.Ad

/** Shows a native ad's creative: its title and description. */
open class BuzzMediaViewInternal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val creativeView = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        addView(creativeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    val creativeText: CharSequence
        get() = creativeView.text

    fun setAd(ad: Ad) {
        // An ad titled Sale with the description Today shows Sale on the first line and Today on
        // the second.
        creativeView.text = "${ad.title}\n${ad.description}"
    }
}
