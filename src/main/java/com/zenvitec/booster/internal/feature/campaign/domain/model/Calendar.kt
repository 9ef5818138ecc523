package com.zenvitec.booster.internal.feature.campaign.domain.model

import android.content.res.Resources
import com.zenvitec.booster.R

/** A day of the calendar; month is 1..12. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    private val ordinal: Int get() = (year * 12 + month) * 32 + day

    fun isAfterOf(other: CalendarDate): Boolean = ordinal > other.ordinal

    fun nextDate(): CalendarDate {
        val length = java.time.YearMonth.of(year, month).lengthOfMonth()
        return when {
            day < length -> copy(day = day + 1)
            month < 12 -> CalendarDate(year, month + 1, 1)
            else -> CalendarDate(year + 1, 1, 1)
        }
    }
}

/** A date of the campaign with a reward of its own, its icon and label. */
data class SpecialRewardDate(val date: CalendarDate, val iconUrl: String?, val label: String)

/** The lines under the calendar; the trailing one takes the brand colour. */
data class CalendarDescription(val leadingText: String, val trailingText: String)

/**
 * An attendance calendar as it shows one month (year, month): the days the user took part
 * (firstHighlightedDate), the days that were already highlighted by the campaign (secondHighlightedDate),
 * and the campaign's span.
 */
data class Calendar(
    val year: Int,
    val month: Int,
    val today: CalendarDate,
    val startDate: CalendarDate,
    val endDate: CalendarDate?,
    val firstHighlightedDate: List<CalendarDate>,
    val secondHighlightedDate: List<CalendarDate>,
    val highlightIconUrl: String?,
    val specialRewardDates: List<SpecialRewardDate>?,
    val calendarDescription: CalendarDescription,
) : CampaignComponent {
    /** The month's days, after the days of the previous month that fill its first week (weeks start on Sunday). */
    val body: List<CalendarDate>
        get() {
            val first = java.time.LocalDate.of(year, month, 1)
            val leading = first.dayOfWeek.value % 7
            return (leading downTo 1).map { first.minusDays(it.toLong()) }
                .plus((0 until first.lengthOfMonth()).map { first.plusDays(it.toLong()) })
                .map { CalendarDate(it.year, it.monthValue, it.dayOfMonth) }
        }

    fun getDayOfWeek(resources: Resources): List<String> =
        resources.getStringArray(R.array.bst_calendar_day_of_week).toList()
}
