package com.zenvitec.booster.internal.feature.userevent

/** The user events the booster reports; each goes out under "bb_" and its name in lower case. */
enum class UserEventType {
    BENEFIT_BANNER_ITEM_CLICK,
    CAMPAIGN_PARTICIPATE_BUTTON_CLICK,
    PAGE_VISIT,
    PAGE_SESSION_START,
    PAGE_SESSION_END,
    POINT_VIEW_CLICK,
    POINT_VIEW_SHOW,
    ;

    val eventName: String get() = "bb_" + name.lowercase()
}
