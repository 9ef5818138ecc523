/*
 * A full-size overlay inflated from the loading layout and hidden when created; start shows it and
 * stop hides it. Subclasses may override both to change how loading is shown.
 */
package co.vellezo.offerwall.ui.indicator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import co.vellezo.offerwall.R

/**
 * The loading indicator laid over an offerwall web screen while its page loads.
 */
open class VellezoOfwIndicatorView(context: Context) : FrameLayout(context) {
    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        LayoutInflater.from(context).inflate(R.layout.loading_indicator, this, true)
        visibility = View.GONE
    }

    open fun start() {
        visibility = View.VISIBLE
    }

    open fun stop() {
        visibility = View.GONE
    }
}
