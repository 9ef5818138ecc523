/*
 * Draws one cell of the attendance calendar as a vertical stack: the day number, an optional icon
 * and an optional caption. The owner sizes the cell with setSize, then calls bindText for a
 * weekday header or bindCalendarDate for a day, and may add marks afterwards. The stroke and the
 * fill share one oval drawable, so a day can carry both a ring and a fill at once.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.library.imageloader.ImageLoader

/** One cell of the calendar grid: a weekday header or a day, with its marks. */
internal class CalendarCell(context: Context) : LinearLayout(context) {
    private val dayView = TextView(context).apply { gravity = Gravity.CENTER }
    private val iconView = ImageView(context).apply { visibility = View.GONE }
    private val bottomTextView = TextView(context).apply {
        gravity = Gravity.CENTER
        textSize = 9f
        visibility = View.GONE
    }
    /**
     * Shared by highlightStroke and highlightBackground; each sets only its own part on this same
     * drawable.
     */
    private val dayBackground = GradientDrawable().apply { shape = GradientDrawable.OVAL }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(dayView)
        addView(iconView)
        addView(bottomTextView)
    }

    fun bindText(text: String) {
        dayView.text = text
    }

    fun setSize(size: Int) {
        layoutParams = LayoutParams(size, LayoutParams.WRAP_CONTENT)
        // The day view is a square of size pixels, so the oval background draws as a circle.
        dayView.layoutParams = LayoutParams(size, size)
    }

    fun bindCalendarHeader() {
        dayView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_supportive))
    }

    /** Days outside the campaign's span are greyed. */
    fun bindCalendarDate(date: CalendarDate, startDate: CalendarDate, endDate: CalendarDate?) {
        dayView.text = date.day.toString()
        // Greyed when before the start or after the end, and a null end means there is no upper
        // bound. For example, with the start on day 5 of a month, day 4 of that month is grey and
        // day 5 is not.
        val outside = startDate.isAfterOf(date) || (endDate != null && date.isAfterOf(endDate))
        val color = if (outside) R.color.bst_text_disabled else R.color.bst_text_default
        dayView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun addIcon(url: String?) {
        // A null or empty URL leaves the icon hidden; nothing in this class hides it again once
        // shown.
        if (url.isNullOrEmpty()) return
        iconView.visibility = View.VISIBLE
        ImageLoader.load(iconView, url)
    }

    fun addBottomText(text: String, color: Int) {
        // Shown only once text is given; nothing in this class hides it again.
        bottomTextView.visibility = View.VISIBLE
        bottomTextView.text = text
        bottomTextView.setTextColor(color)
    }

    fun highlightStroke(color: Int) {
        // The ring is 3 pixels wide, and its colour is the one passed in.
        dayBackground.setStroke(3, color)
        dayView.background = dayBackground
    }

    /** A day the user took part: filled with the colour, its number in the overlay colour. */
    fun highlightBackground(color: Int) {
        dayBackground.setColor(color)
        dayView.background = dayBackground
        // Overrides the colour set by bindCalendarDate, so this must be called after it.
        dayView.setTextColor(ContextCompat.getColor(context, R.color.bst_text_overlay))
    }
}
