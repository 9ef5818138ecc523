/*
 * Draws one month as a 7-column grid: a weekday header row, then the body dates, then the
 * following dates until 42 date cells are placed. Decorations are added on top for today,
 * highlighted dates, special reward markers and participated dates. renderCalendar rebuilds the
 * grid on each call and records every date cell in cellMap. Each decoration step looks cells up
 * through that map, so dates without a cell are skipped. The steps run in a fixed order, and later
 * ones can restyle cells that earlier ones touched.
 */
package com.zenvitec.booster.internal.feature.campaign.presentation.details

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.zenvitec.booster.R
import com.zenvitec.booster.databinding.BstCalendarViewBinding
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.SpecialRewardDate
import androidx.core.content.ContextCompat

class CalendarView
    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : ConstraintLayout(context, attributeSet, defStyleAttr) {
        private val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private val binding = BstCalendarViewBinding.inflate(layoutInflater, this, true)
        // Maps each shown CalendarDate to its cell so the decoration steps can find it; filled by
        // addDateCells.
        private val cellMap = mutableMapOf<CalendarDate, CalendarCell>()
        // Computed once at construction from the full screen width, not from this view's width.
        private val cellSize: Int = getCellSize()

        private fun getCellSize(): Int {
            // Example: a 1080 px wide screen gives cells of 98 px.
            return Resources.getSystem().displayMetrics.widthPixels / 11
        }

        fun renderView(
            calendar: Calendar,
            primaryColor: Int,
            secondPrimaryColor: Int,
        ) {
            renderCalendar(calendar, primaryColor, secondPrimaryColor)
        }

        private fun renderCalendar(
            calendar: Calendar,
            primaryColor: Int,
            secondPrimaryColor: Int,
        ) {
            // Clears the previous grid so repeated renders don't stack cells.
            binding.gridLayout.removeAllViews()
            addWeekdayHeaders(calendar.getDayOfWeek(resources))
            addDateCells(
                body = calendar.body,
                startDate = calendar.startDate,
                endDate = calendar.endDate,
            )
            // Runs before addHighlightedDates, so if today is also highlighted its stroke and
            // label are redrawn in the second color.
            highlightToday(calendar.today, primaryColor)
            addHighlightedDates(
                calendar.secondHighlightedDate,
                calendar.today,
                primaryColor,
                secondPrimaryColor,
                calendar.highlightIconUrl,
                calendar.endDate,
            )
            addSpecialRewardMarkers(
                calendar.specialRewardDates,
                primaryColor,
                calendar.today,
                calendar.endDate,
            )
            // Background fills come last and go on top of the strokes, icons and labels set above.
            highlightParticipatedDates(
                participatedInDate = calendar.firstHighlightedDate,
                specialRewardDates = calendar.secondHighlightedDate,
                primaryColor = primaryColor,
                secondPrimaryColor = secondPrimaryColor,
            )
        }

        private fun addSpecialRewardMarkers(
            specialRewardDates: List<SpecialRewardDate>?,
            primaryColor: Int,
            today: CalendarDate,
            endDate: CalendarDate?,
        ) {
            if (specialRewardDates.isNullOrEmpty()) return
            specialRewardDates.forEach {
                // Dates after the end date get no marker; with no end date, every listed date is
                // marked.
                if (endDate != null && it.date.isAfterOf(endDate)) return@forEach

                cellMap[it.date]?.addIcon(it.iconUrl)
                // The label of a reward falling on today uses the primary color, and other labels
                // use the supportive text color.
                if (it.date != today) {
                    cellMap[it.date]?.addBottomText(it.label, ContextCompat.getColor(context, R.color.bst_text_supportive))
                } else {
                    cellMap[it.date]?.addBottomText(it.label, primaryColor)
                }
            }
        }

        private fun highlightToday(
            today: CalendarDate,
            primaryColor: Int,
        ) {
            val todayText = resources.getString(R.string.bst_calendar_today_text)
            cellMap[today]?.addBottomText(todayText, primaryColor)
            cellMap[today]?.highlightStroke(primaryColor)
        }

        private fun addHighlightedDates(
            highlightDates: List<CalendarDate>,
            today: CalendarDate,
            primaryColor: Int,
            secondPrimaryColor: Int,
            highlightIconUrl: String?,
            endDate: CalendarDate?,
        ) {
            highlightDates.forEach {
                if (endDate != null && it.isAfterOf(endDate)) return@forEach

                cellMap[it]?.addIcon(highlightIconUrl)
                if (it != today) {
                    // An alpha of 50 out of 255 gives a faint primary-colored outline for
                    // highlighted days other than today.
                    val strokeColor = ColorUtils.setAlphaComponent(primaryColor, 50)
                    cellMap[it]?.highlightStroke(strokeColor)
                } else {
                    val todayText = resources.getString(R.string.bst_calendar_today_text)
                    cellMap[today]?.highlightStroke(secondPrimaryColor)
                    cellMap[today]?.addBottomText(todayText, secondPrimaryColor)
                }
            }
        }

        private fun highlightParticipatedDates(
            participatedInDate: List<CalendarDate>,
            specialRewardDates: List<CalendarDate>,
            primaryColor: Int,
            secondPrimaryColor: Int,
        ) {
            participatedInDate.forEach {
                // A participated date that is also in the second highlighted list gets the second
                // color; any other gets the primary color.
                if (specialRewardDates.contains(it)) {
                    cellMap[it]?.highlightBackground(secondPrimaryColor)
                } else {
                    cellMap[it]?.highlightBackground(primaryColor)
                }
            }
        }

        private fun addWeekdayHeaders(header: List<String>) {
            // Header cells are added before any date cell, so they fill the first grid row in list
            // order.
            header.forEach {
                val cell = CalendarCell(context)
                cell.bindText(it)
                cell.setSize(cellSize)
                cell.bindCalendarHeader()
                binding.gridLayout.addView(cell)
            }
        }

        private fun addDateCells(
            body: List<CalendarDate>,
            startDate: CalendarDate,
            endDate: CalendarDate?,
        ) {
            body.forEach {
                val cell = CalendarCell(context)
                cell.bindCalendarDate(it, startDate, endDate)
                cell.setSize(cellSize)
                binding.gridLayout.addView(cell)
                cellMap[it] = cell
            }
            // Fill the rest of the six-week grid with the following dates
            var fillCount = 42 - body.size
            // body must not be empty: last() throws on an empty list.
            var date = body.last().nextDate()
            // Example: a 35-date body leaves 7 filler cells; a body of 42 or more adds none.
            for (i in 0 until fillCount) {
                val cell = CalendarCell(context)
                // Each filler is i days after the day that follows the last body date.
                val nextDate = date.copy(date.year, date.month, date.day + i)
                cell.bindCalendarDate(nextDate, startDate, endDate)
                cell.setSize(cellSize)
                binding.gridLayout.addView(cell)
                cellMap[nextDate] = cell
            }
            setGridRows()
        }

        private fun setGridRows() {
            // 7 rows: one header row plus six weeks of dates.
            binding.gridLayout.rowCount = 7
        }
    }
