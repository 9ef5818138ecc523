package com.zenvitec.buzzad.benefit.presentation.feed

/** One feed unit's settings, as the app builds them. */
class FeedConfig private constructor(
    val unitId: String,
    val initialNavigationPage: FeedInitialNavigationPage,
) {
    class Builder(private val unitId: String) {
        private var initialNavigationPage = FeedInitialNavigationPage.DEFAULT

        fun initialNavigationPage(page: FeedInitialNavigationPage) = apply { initialNavigationPage = page }
        fun build() = FeedConfig(unitId, initialNavigationPage)
    }
}
