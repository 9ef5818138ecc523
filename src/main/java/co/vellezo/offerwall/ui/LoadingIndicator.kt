/*
 * Frame container that inflates the loading_indicator layout into itself as children; the
 * overloaded constructors let it be created from code or XML.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import co.vellezo.offerwall.R

class LoadingIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_indicator, this, true)
    }
}
