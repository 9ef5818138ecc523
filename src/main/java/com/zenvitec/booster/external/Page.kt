package com.zenvitec.booster.external

/** The booster's own screens, by the name their page events carry. */
sealed class Page(val name: String) {
    object Home : Page("home")

    object Campaign : Page("campaign")

    object PointRedemptionHistory : Page("point_redemption_history")

    object ExternalPointExchange : Page("external_point_exchange")

    object GifticonList : Page("gifticon_list")

    object Referral : Page("referral")
}
