package co.vellezo.offerwall.data

import com.google.gson.annotations.SerializedName

/**
 * One offerwall ad as the offerwall server sends it.
 */
data class Ad(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("campaign_id") val campaignId: Int? = null,
    @SerializedName("priority") val priority: Int = 0,
    @SerializedName("title") val title: String = "",
    @SerializedName("reward_type_id") val rewardTypeId: Int? = null,
    @SerializedName("accumulable_reward") val accumulableReward: Int? = null,
    @SerializedName("ad_status") val adStatus: AdStatus = AdStatus.NONE,
    @SerializedName("is_completed") val isCompleted: Boolean = false,
    @SerializedName("call_to_action_enabled") val isCallToActionEnabled: Boolean = true,
    /** -1 hides the ad from everyone but testers. */
    @SerializedName("show_status") val showStatus: Int = 0,
    @SerializedName("view_url") val viewUrl: String? = null,
    @SerializedName("view_items_info") val viewItemsInfo: ViewItemsInfo? = null,
    /** Slugs of the tabs the ad is listed under besides "all". */
    @SerializedName("tab_slugs") val tabSlugs: List<String> = emptyList(),
) {
    enum class AdStatus {
        @SerializedName("none") NONE,
        @SerializedName("normal") NORMAL,
        @SerializedName("paused") PAUSED,
    }
}

/** Texts of an ad's detail screen. */
data class ViewItemsInfo(
    @SerializedName("title_bar") val titleBar: String? = null,
)

/** A tab of the offerwall list; its slug picks the ads shown under it. */
data class Tab(
    @SerializedName("slug") val slug: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
)

/** A tag that filters the ads of a tab. */
data class Tag(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("slug") val slug: String = "",
    @SerializedName("name") val name: String = "",
)

/** The ad list and its tabs. */
data class Ads(
    @SerializedName("ads") val ads: List<Ad> = emptyList(),
    @SerializedName("tabs") val tabs: List<Tab> = emptyList(),
)

/** The tag list and the server's version of it. */
data class Tags(
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
    @SerializedName("last_updated_at") val lastUpdatedAt: String? = null,
)

/** The ad placements of the publisher app. */
data class Placement(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("slug") val slug: String = "",
)

data class Placements(
    @SerializedName("placements") val placements: List<Placement> = emptyList(),
)

/** The ad that a deep-linked (parent) ad stands for. */
data class ChildAd(
    @SerializedName("ad_id") val adId: Int = 0,
)

data class ShareLinkResult(
    @SerializedName("url") val url: String = "",
)

/** Who may see a banner or popup: everyone, or testers only. */
enum class ShowStatus {
    @SerializedName("normal") NORMAL,
    @SerializedName("tester") TESTER,
}

/** One tab's ads with its tags and banners. */
data class ListEntity(
    val ads: List<Ad>,
    val tags: List<Tag>,
    val banners: List<BannerEntity>,
)

/** The whole offerwall: ads, tabs and the popups to show over them. */
data class ListPagerEntity(
    val ads: List<Ad>,
    val tabs: List<Tab>,
    val popups: List<PopupEntity>,
)
