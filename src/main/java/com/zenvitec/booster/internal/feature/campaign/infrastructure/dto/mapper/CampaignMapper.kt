/*
 * Converts the server's campaign DTOs into the domain Campaign, its page and its components,
 * inside an RxJava Single. All parsing runs within Single.fromCallable, so a missing page, an
 * unknown component type, an absent calendar date or a malformed date string all reach subscribers
 * as an error. None of them throws at the call site.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper

import com.zenvitec.booster.internal.feature.campaign.domain.model.BrandColorTheme
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.Calendar
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDescription
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignAction
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignComponentDto
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPage
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignPageResponseDto
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.CampaignResponseDto
import io.reactivex.Single

/** Fails when the server's page can't be shown: no page, or a component of a kind the booster doesn't know. */
fun CampaignPageResponseDto?.toSingleModel(): Single<CampaignPage> =
    Single.fromCallable {
        // Thrown inside fromCallable, so this becomes the Single's error.
        val dto = this ?: throw IllegalArgumentException("campaign without a page")
        CampaignPage(
            title = dto.title.orEmpty(),
            brandColorTheme = BrandColorTheme(dto.primaryColor, dto.secondPrimaryColor),
            components = dto.components.orEmpty().map {
                // A single unknown type fails the whole page, not just that component.
                when (it.type) {
                    "action" -> CampaignAction(it.text.orEmpty(), it.statusMessage.orEmpty(), it.enable, it.actionUrl.orEmpty())
                    "calendar" -> it.toCalendar()
                    else -> throw IllegalArgumentException("unknown component: ${it.type}")
                }
            },
        )
    }

/**
 * Splits on '-' and reads three integers, so "1-2-3" gives CalendarDate(1, 2, 3); fewer than three
 * parts, or a part that isn't a number, throws.
 */
private fun String.toCalendarDate(): CalendarDate =
    split("-").map { it.toInt() }.let { (year, month, day) -> CalendarDate(year, month, day) }

private fun CampaignComponentDto.toCalendar(): Calendar {
    // today is required, and the calendar's shown year and month are taken from it.
    val today = requireNotNull(today) { "calendar without today" }.toCalendarDate()
    // specialRewardDates stays null because the DTO carries no such field.
    return Calendar(
        year = today.year,
        month = today.month,
        today = today,
        startDate = requireNotNull(startDate) { "calendar without a start" }.toCalendarDate(),
        endDate = endDate?.toCalendarDate(),
        firstHighlightedDate = participatedDates.orEmpty().map { it.toCalendarDate() },
        secondHighlightedDate = highlightedDates.orEmpty().map { it.toCalendarDate() },
        highlightIconUrl = highlightIconUrl,
        specialRewardDates = null,
        calendarDescription = CalendarDescription(leadingText.orEmpty(), trailingText.orEmpty()),
    )
}

/**
 * Keeps the server's id; a page that can't be mapped fails the whole campaign.
 */
fun CampaignResponseDto.toSingleModel(): Single<Campaign> =
    campaignPageResponseDto.toSingleModel().map { Campaign(id = id, page = it) }
