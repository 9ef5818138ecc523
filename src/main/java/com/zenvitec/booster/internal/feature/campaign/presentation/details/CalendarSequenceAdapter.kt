/*
 * Shows a list of Calendar months in a RecyclerView, one CalendarView per item, drawn with the two
 * brand colours given at construction. DiffUtil matches months by year and month, and it redraws a
 * month only when that month's data differs.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar

/** The campaign's months side by side, one calendar each. */
internal class CalendarSequenceAdapter(
    private val primaryColor: Int,
    private val secondPrimaryColor: Int,
) : ListAdapter<Calendar, CalendarSequenceAdapter.MonthViewHolder>(DIFF) {
    class MonthViewHolder(val calendarView: CalendarView) : RecyclerView.ViewHolder(calendarView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MonthViewHolder =
        MonthViewHolder(
            CalendarView(parent.context).apply {
                /**
                 * Takes the parent's measured width when it is known, so each month fills the
                 * list's width; before layout the width is 0 and MATCH_PARENT is used.
                 */
                layoutParams = RecyclerView.LayoutParams(parent.width.takeIf { it > 0 } ?: RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            },
        )

    override fun onBindViewHolder(holder: MonthViewHolder, position: Int) {
        holder.calendarView.renderView(getItem(position), primaryColor, secondPrimaryColor)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Calendar>() {
            override fun areItemsTheSame(oldItem: Calendar, newItem: Calendar) =
                oldItem.year == newItem.year && oldItem.month == newItem.month

            // Compared with data-class equality, so any change to a date, icon or text redraws the
            // month.
            override fun areContentsTheSame(oldItem: Calendar, newItem: Calendar) = oldItem == newItem
        }
    }
}
