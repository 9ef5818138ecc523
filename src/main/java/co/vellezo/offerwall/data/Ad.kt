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
    /** The app an install ad asks for. */
    @SerializedName("package_name") val packageName: String? = null,
    @SerializedName("is_cost_per_install") val isCostPerInstall: Boolean = false,
    @SerializedName("landing_type") val landingType: LandingType = LandingType.EXTERNAL,
    /** Server time in ms from which the ad can be joined again; 0 when it can be joined now. */
    @SerializedName("next_participate_at") val nextParticipateAt: Long = 0L,
    /** Server time in ms at which a delayed reward is paid; 0 when none waits. */
    @SerializedName("delay_complete_at") val delayCompleteAt: Long = 0L,
    @SerializedName("is_new") val isNew: Boolean = false,
    /** The list row's second line; may hold HTML. */
    @SerializedName("subtitle2") val subtitle2: String? = null,
    /** The reward as the list shows it, led by the reward type's name (e.g. "Cash 500"); may hold HTML. */
    @SerializedName("reward_text") val rewardText: String? = null,
    @SerializedName("thumb_image") val thumbImage: String? = null,
    @SerializedName("icon_image") val iconImage: String? = null,
    @SerializedName("wide_icon_image") val wideIconImage: String? = null,
    @SerializedName("highlight_badge") val highlightBadge: HighlightBadge? = null,
    /** Whether the "all" tab lists the ad. */
    @SerializedName("show_on_all_tab") val isShownOnAllTab: Boolean = true,
    @SerializedName("tag_ids") val tagIds: List<Int> = emptyList(),
    /** Server time in ms from which the ad runs. */
    @SerializedName("start_at") val startAt: Long = 0L,
) {
    val titleBar: String? get() = viewItemsInfo?.titleBar
    val subtitle: String? get() = viewItemsInfo?.subtitle
    val callToAction: String? get() = viewItemsInfo?.callToAction
    val callToActionEnabled: Boolean get() = isCallToActionEnabled

    /** rewardText with its markup dropped. */
    val parsedRewardText: String?
        get() = rewardText?.let { android.text.Html.fromHtml(it, android.text.Html.FROM_HTML_MODE_LEGACY).toString() }

    /** An ad can be joined now when its button is on and no next participation time lies ahead. */
    val isAttendable: Boolean get() = isCallToActionEnabled && nextParticipateAt == 0L

    fun showOnAllTab(): Boolean = isShownOnAllTab

    /** Orders of the list's sort menu; value is the menu position. */
    enum class SortType(val value: Int, val parsedName: String) {
        RECOMMAND(0, "추천순"),
        RECENT(1, "최신순"),
        BIG(2, "높은 적립순"),
        SMALL(3, "낮은 적립순");

        companion object {
            @JvmStatic
            fun fromValue(value: Int): SortType = values().firstOrNull { it.value == value } ?: RECOMMAND
        }
    }


    enum class AdStatus {
        @SerializedName("none") NONE,
        @SerializedName("normal") NORMAL,
        @SerializedName("paused") PAUSED,
        @SerializedName("exceed_time_cap") EXCEED_TIME_CAP,
    }
}

/** Texts and images of an ad's detail screen. */
data class ViewItemsInfo(
    @SerializedName("title_bar") val titleBar: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("event_notice") val eventNotice: String? = null,
    @SerializedName("event_notice_image") val eventNoticeImage: String? = null,
    /** Notes, each item led by "・". */
    @SerializedName("notice_detail") val noticeDetail: String? = null,
    /** The join button's text; may hold {NEXT_PARTICIPATE_TIME} or {DELAY_COMPLETE_TIME}. */
    @SerializedName("call_to_action") val callToAction: String? = null,
    @SerializedName("call_to_action_enabled") val callToActionEnabled: Boolean = true,
)

/** Where joining an ad leads: the in-app browser, or whatever the landing URL opens. */
enum class LandingType {
    @SerializedName("in_app_browser") IN_APP_BROWSER,
    @SerializedName("external") EXTERNAL,
}

/** A dialog the server asks to show instead of its error message. */
data class CustomDialog(
    @SerializedName("message") val message: String = "",
    @SerializedName("positive_button") val positiveButton: String = "",
    @SerializedName("positive_callback_url") val positiveCallbackUrl: String? = null,
)

/** A tab of the offerwall list; its slug picks the ads shown under it. */
data class Tab(
    @SerializedName("slug") val slug: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("tags") val tags: List<Tag> = emptyList(),
    @SerializedName("ad_list_display_type_id") val adListDisplayTypeId: AdListDisplayType? = null,
    /** The brand's banner of a brand tab. */
    @SerializedName("view_items") val viewItems: TabViewItems? = null,
)

/** What a brand tab shows above its ads. */
data class TabViewItems(
    @SerializedName("title") val title: String = "",
    @SerializedName("main_image") val mainImage: String = "",
    @SerializedName("icon_image") val iconImage: String = "",
    @SerializedName("description") val description: String = "",
) {
    fun toBrandBannerEntity(): BrandBannerEntity = BrandBannerEntity(title, mainImage, iconImage, description)
}

/** A brand tab's banner ready to show. */
data class BrandBannerEntity(
    val title: String,
    val mainImage: String,
    val iconImage: String,
    val description: String,
)

/** How a tab lists its ads: one by one, or grouped by brand. */
enum class AdListDisplayType {
    @SerializedName("1") LIST,
    @SerializedName("2") BRAND,
}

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
    val popupEntities: List<PopupEntity>,
)

/** A coloured label over a list row. */
data class HighlightBadge(
    @SerializedName("text") val text: String = "",
    /** A colour string Color.parseColor reads, e.g. "#FF5A5A". */
    @SerializedName("color") val color: String = "#FF5A5A",
)
