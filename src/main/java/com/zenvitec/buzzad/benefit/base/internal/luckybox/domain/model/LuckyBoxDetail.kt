package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

import com.google.gson.annotations.SerializedName

/**
 * The lucky box page as the server sends it for the user: the state of each day of the run
 * (today is 1-based), the texts and images of the box before and after taking part, the reward of
 * the day and of a completed run, the revivals left, the notice, the horizontal feeds and the
 * banner and interstitial placements. An empty text or URL means the page's default.
 */
data class LuckyBoxDetail(
    @SerializedName("title") val title: String,
    @SerializedName("states") val states: List<LuckyBoxState>,
    @SerializedName("today") val today: Int,
    @SerializedName("notice") val notice: List<String>,
    @SerializedName("horizontal_feeds") val horizontalFeeds: List<HorizontalFeed>,
    @SerializedName("has_shown_tutorial") val hasShownTutorial: Boolean,
    @SerializedName("revivable_count") val revivableCount: Int,
    @SerializedName("revival_text") val revivalText: String?,
    @SerializedName("pre_banner_image_url") val preBannerImageUrl: String,
    @SerializedName("post_banner_image_url") val postBannerImageUrl: String,
    @SerializedName("pre_cta_text") val preCtaText: String,
    @SerializedName("post_cta_text") val postCtaText: String,
    @SerializedName("daily_reward_amount") val dailyRewardAmount: Int,
    @SerializedName("daily_reward_text") val dailyRewardText: String?,
    @SerializedName("consecutive_reward_amount") val consecutiveRewardAmount: Int?,
    @SerializedName("consecutive_reward_text") val consecutiveRewardText: String,
    @SerializedName("consecutive_participate_effect") val consecutiveParticipateEffect: String,
    @SerializedName("consecutive_participate_icon_url") val consecutiveParticipateIconUrl: String,
    @SerializedName("consecutive_participate_coin_point_color") val consecutiveParticipateCoinPointColor: String,
    @SerializedName("bonus_reward_banner_text") val bonusRewardBannerText: String,
    @SerializedName("bonus_reward_banner_icon_url") val bonusRewardBannerIconUrl: String,
    @SerializedName("hub_entry_banner_text") val hubEntryBannerText: String,
    @SerializedName("hub_entry_banner_icon_url") val hubEntryBannerIconUrl: String,
    @SerializedName("progress_consecutive_reward_icon_url") val progressConsecutiveRewardIconUrl: String,
    @SerializedName("progress_pre_participated_icon_url") val progressPreParticipatedIconUrl: String,
    @SerializedName("progress_participated_icon_url") val progressParticipatedIconUrl: String,
    @SerializedName("progress_revival_icon_url") val progressRevivalIconUrl: String,
    @SerializedName("monetization_banner_enable") val monetizationBannerEnable: Boolean,
    @SerializedName("banner_w320xh50_placement_id") val bannerW320XH50PlacementId: String?,
    @SerializedName("banner_w320xh100_placement_id") val bannerW320XH100PlacementId: String?,
    @SerializedName("prioritized_interstitial_ad_placement_ids") val prioritizedInterstitialAdPlacementIds: List<String>,
)
