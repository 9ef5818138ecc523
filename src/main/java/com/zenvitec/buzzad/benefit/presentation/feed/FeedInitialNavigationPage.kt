package com.zenvitec.buzzad.benefit.presentation.feed

/** The page the feed opens on. */
enum class FeedInitialNavigationPage {
    DEFAULT,
    LUCKY_BOX,
    MISSION_PACK,
}
