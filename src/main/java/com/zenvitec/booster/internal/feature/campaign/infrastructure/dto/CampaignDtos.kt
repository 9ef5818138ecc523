/*
 * Holds the Gson shapes of the booster server's campaign and referral messages and turns the
 * action and referral answers into domain models. Most fields are nullable, so gaps in the JSON
 * are left to the mappers. Those mappers report a missing campaign or page through the returned
 * Single rather than by throwing.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.annotations.SerializedName
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import io.reactivex.Single
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralAuthorizationResult
import com.zenvitec.booster.internal.feature.campaign.domain.model.ReferralVerificationResult

/** A campaign as the booster server sends it. */
class CampaignResponseDto(
    val id: String,
    @SerializedName("page") val campaignPageResponseDto: CampaignPageResponseDto?,
)

/**
 * Every field may be absent; the mapper turns a missing title or component list into an empty one,
 * and BrandColorTheme falls back to the booster's colours.
 */
class CampaignPageResponseDto(
    val title: String?,
    val primaryColor: String?,
    val secondPrimaryColor: String?,
    val components: List<CampaignComponentDto>?,
)

/**
 * One component: type "action" is the campaign's button; type "calendar" its attendance calendar, with dates as
 * "yyyy-MM-dd".
 */
class CampaignComponentDto(
    val type: String?,
    val text: String?,
    val statusMessage: String?,
    val enable: Boolean = false,
    val actionUrl: String?,
    val today: String?,
    val startDate: String?,
    val endDate: String?,
    val participatedDates: List<String>?,
    val highlightedDates: List<String>?,
    val highlightIconUrl: String?,
    val leadingText: String?,
    val trailingText: String?,
)

/** The answer to taking part: the campaign as it now stands and a message. */
class CampaignActionResponseDto(
    val campaign: CampaignResponseDto?,
    val message: String?,
) {
    fun toSingleModel(): Single<CampaignDetails> {
        // A missing campaign becomes an error Single, so subscribers receive it in their error
        // path instead of a crash here.
        val campaign = campaign ?: return Single.error(IllegalArgumentException("no campaign in the answer"))
        // Page mapping errors pass through unchanged; on success the campaign is paired with this
        // answer's message.
        return campaign.toSingleModel().map { CampaignDetails(it, message) }
    }
}

class ReferralAuthorizationRequestDto(val code: String)

class ReferralVerificationRequestDto(val code: String)

class ReferralAuthorizationResponseDto(val success: Boolean = false, val message: String?) {
    /**
     * Copies the flag and message unchanged; a null message stays null.
     */
    fun toModel() = ReferralAuthorizationResult(success, message)
}

class ReferralVerificationResponseDto(val valid: Boolean = false, val message: String?) {
    /**
     * Copies the validity flag and message unchanged; a null message stays null.
     */
    fun toModel() = ReferralVerificationResult(valid, message)
}
