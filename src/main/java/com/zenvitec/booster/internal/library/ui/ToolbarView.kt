/*
 * A horizontal, vertically centred bar holding the back label first and the title second. Callers
 * set the title and the label's click action.
 */
package com.zenvitec.booster.internal.library.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.zenvitec.booster.R

/** The booster screens' title bar: a back control and the screen's title. */
class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * The back control is a text label from a string resource, not an image.
     */
    private val iconView = TextView(context).apply { setText(R.string.bst_toolbar_back) }
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // 16 dp converted to pixels. Only the label is padded, which makes its tap area larger.
        val padding = 16.toPxInt(context)
        iconView.setPadding(padding, padding, padding, padding)
        addView(iconView)
        addView(titleView)
    }

    fun setTitle(@StringRes titleResId: Int) {
        titleView.setText(titleResId)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }

    /**
     * Only the label reacts to taps; setToolbarContent passes finish() here.
     */
    fun setIconOnClickListener(listener: OnClickListener) {
        iconView.setOnClickListener(listener)
    }
}
