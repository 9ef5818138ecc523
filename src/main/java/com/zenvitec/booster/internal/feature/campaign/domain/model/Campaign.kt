package com.zenvitec.booster.internal.feature.campaign.domain.model

/** A campaign and the page that shows it. */
data class Campaign(
    val id: String,
    val page: CampaignPage,
)

/** A campaign page: its title, colour and components from top to bottom. */
data class CampaignPage(
    val title: String,
    val brandColorTheme: BrandColorTheme,
    val components: List<CampaignComponent>,
)

/** What taking part in a campaign gives back: the campaign as it now stands and a message for the user. */
data class CampaignDetails(
    val campaign: Campaign,
    val message: String?,
)

/** What the device keeps about a campaign page; entries older than six months are dropped. */
data class CampaignPageState(
    val campaignId: String,
    val isUserEntered: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis(),
)
