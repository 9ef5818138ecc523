/*
 * Shows a campaign calendar as a horizontal strip of month pages that snaps one page at a time,
 * with a month title, legend swatches, description texts and previous/next buttons. renderView
 * drives everything. It sets the texts and legend colors, expands the calendar into one copy per
 * month from the start date to the end date (or today), and hands that list to a
 * CalendarSequenceAdapter. It then jumps to today's month and tints the buttons. After that, a
 * scroll listener keeps the title and button tints in step with the first visible page each time
 * scrolling stops, while the buttons move one page by smooth scrolling.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarSequenceViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription

class CalendarSequenceView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attributeSet, defStyleAttr) {
        // Attaching to this view on inflate makes the layout's views its children, so no separate
        // addView is needed.
        private val binding =
            BstCalendarSequenceViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        // Resolved once at construction and used as the fill of the today legend swatch.
        private val backgroundColor = ContextCompat.getColor(context, R.color.bst_background_default)

        init {
            // The snap helper makes each fling settle on a single month page, and the horizontal
            // layout manager lays the months side by side.
            PagerSnapHelper().attachToRecyclerView(binding.calendarRecyclerView)
            binding.calendarRecyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun renderView(
            calendar: Calendar,
            primaryColor: Int,
            secondPrimaryColor: Int,
        ) {
            // This title is only provisional, because setupRecyclerView rewrites it from the month
            // list entry at today's index.
            setMonthText(calendar.month)
            applyLegendColors(primaryColor)
            setDescriptionTexts(calendar.calendarDescription, primaryColor)
            setupRecyclerView(calendar, primaryColor, secondPrimaryColor)
            // Must run after setupRecyclerView, because it reads the adapter's itemCount to decide
            // whether today is the last month.
            updateNavigationButtons(primaryColor, calendar)
        }

        private fun updateNavigationButtons(
            primaryColor: Int,
            calendar: Calendar,
        ) {
            // The previous button is grey on the first month and primary on any later one.
            if (getMonthIndex(calendar) != 0) {
                binding.previousMonthButton.setColorFilter(primaryColor)
            } else {
                binding.previousMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
            }
            binding.previousMonthButton.setOnClickListener { scrollToPreviousMonth(it) }

            binding.calendarRecyclerView.adapter?.let { adapter ->
                val itemCount = adapter.itemCount
                // Example: with 4 months and today at index 3, the next button turns grey.
                if (getMonthIndex(calendar) == itemCount - 1) {
                    binding.nextMonthButton.setColorFilter(ContextCompat.getColor(context, R.color.bst_text_disabled))
                } else {
                    binding.nextMonthButton.setColorFilter(primaryColor)
                }
            } ?: run {
                // With no adapter set, the next button keeps the enabled tint.
                binding.nextMonthButton.setColorFilter(primaryColor)
            }
            binding.nextMonthButton.setOnClickListener { scrollToNextMonth(it) }
        }

        private fun scrollToNextMonth(it: View) {
            // Steps to the page after the last visible one.
            val lastPosition =
                (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

            // At the final page nothing happens; with no adapter the check is not true, so it
            // still scrolls.
            if (binding.calendarRecyclerView.adapter?.let { adn -> lastPosition == adn.itemCount - 1 } == true) {
                return
            } else {
                binding.calendarRecyclerView.smoothScrollToPosition(lastPosition + 1)
            }
        }

        private fun setMonthText(month: Int) {
            // The month number is passed as a string into the format resource.
            binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, month.toString())
        }

        // Gives today's offset in months from the start date, kept within the range of
        // buildMonthList's output. Example: a start of 2023-11 and today 2024-02 give 1 * 12 + 2 -
        // 11 = 3.
        private fun getMonthIndex(calendar: Calendar) =
            ((calendar.today.year - calendar.startDate.year) * 12 + calendar.today.month - calendar.startDate.month)
                .coerceAtMost(
                    ((calendar.endDate ?: calendar.today).year - calendar.startDate.year) * 12 +
                        (calendar.endDate ?: calendar.today).month - calendar.startDate.month,
                ).coerceAtLeast(0)

        // Mirror of scrollToNextMonth: steps to the page before the first visible one and stops at
        // index 0.
        private fun scrollToPreviousMonth(it: View) {
            val firstPosition =
                (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()

            if (firstPosition == 0) return else {
                binding.calendarRecyclerView.smoothScrollToPosition(firstPosition - 1)
            }
        }

        // Both backgrounds must be GradientDrawables or the casts throw; the stroke width of 3 is
        // in pixels.
        private fun applyLegendColors(primaryColor: Int) {
            (binding.todayLegendView.background as GradientDrawable).apply {
                // The today swatch is an outline in the primary color over the default background,
                // while the attendance swatch is filled solid.
                setStroke(3, primaryColor)
                setColor(backgroundColor)
            }
            (binding.attendanceLegendView.background as GradientDrawable).apply {
                setColor(primaryColor)
                setStroke(3, primaryColor)
            }
        }

        private fun setDescriptionTexts(
            descriptions: CalendarDescription,
            trailingDescriptionColor: Int,
        ) {
            binding.leadingDescriptionTextView.text = descriptions.leadingText
            binding.trailingDescriptionTextView.text = descriptions.trailingText
            // Only the trailing text takes the primary color; the leading text keeps its layout
            // color.
            binding.trailingDescriptionTextView.setTextColor(trailingDescriptionColor)
        }

        /**
         * Returns a list of Calendar objects, generating a new Calendar for each month
         * between the start date and end date (or today if no end date exists).
         */
        private fun buildMonthList(calendar: Calendar): List<Calendar> {
            val list = mutableListOf<Calendar>()
            val endDate = calendar.endDate ?: calendar.today
            // Months are counted as year * 12 + month with month in 1..12, so consecutive months
            // give consecutive indices across year ends.
            val startIndex = calendar.startDate.year * 12 + calendar.startDate.month
            val endIndex = endDate.year * 12 + endDate.month
            // If the end comes before the start, the range is empty and the list is empty.
            for (i in startIndex..endIndex) {
                // Undoes the index. Example: 2024-12 gives 24300, and 24300 % 12 == 0 gives year
                // 2024, month 12. 2024-03 gives 24291, which is year 2024, month 3.
                val year = i / 12 - (if (i % 12 == 0) 1 else 0)
                val month = i % 12 + (if (i % 12 == 0) 12 else 0)
                // Every other field of the calendar is kept from the original in each copy.
                val newCalendar = calendar.copy(month = month, year = year)
                list.add(newCalendar)
            }
            return list
        }

        private fun setupRecyclerView(
            calendar: Calendar,
            primaryColor: Int,
            secondPrimaryColor: Int,
        ) {
            val monthList = buildMonthList(calendar)
            // With only one month there is nowhere to navigate, so both buttons are hidden.
            if (monthList.size == 1) {
                binding.previousMonthButton.visibility = View.GONE
                binding.nextMonthButton.visibility = View.GONE
            }
            // A fresh adapter is made on each render, carrying the two theme colors.
            val adapter = CalendarSequenceAdapter(primaryColor, secondPrimaryColor)
            binding.calendarRecyclerView.adapter = adapter
            adapter.submitList(monthList)

            // Opens on today's month, or the nearest listed month, using the same offset as getMonthIndex.
            binding.calendarRecyclerView.scrollToPosition(getMonthIndex(calendar))
            // getOrNull covers an empty month list, where getMonthIndex is clamped to 0 but there
            // is no entry.
            monthList.getOrNull(getMonthIndex(calendar))?.let { setMonthText(it.month) }

            binding.calendarRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int,
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The title and tints update only when scrolling settles, not on every
                        // pixel of movement.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            val firstPosition =
                                (binding.calendarRecyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            // NO_POSITION means nothing is laid out, so there is no month to show.
                            if (firstPosition == RecyclerView.NO_POSITION) return
                            // Indexes into the month list captured by this render, which matches
                            // the list submitted to the adapter.
                            val month = monthList[firstPosition].month
                            binding.monthTextView.text = context.getString(R.string.bst_calendar_month_format, month.toString())

                            if (firstPosition == 0) {
                                binding.previousMonthButton.setColorFilter(
                                    ContextCompat.getColor(context, R.color.bst_text_disabled),
                                )
                            } else {
                                binding.previousMonthButton.setColorFilter(primaryColor)
                            }
                            if (firstPosition == monthList.size - 1) {
                                binding.nextMonthButton.setColorFilter(
                                    ContextCompat.getColor(context, R.color.bst_text_disabled),
                                )
                            } else {
                                binding.nextMonthButton.setColorFilter(primaryColor)
                            }
                        }
                    }
                },
            )
        }

        companion object
    }
