package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler
import java.io.Serializable

/** One feed unit's settings, as the app builds them; handed to the benefit hub screen. */
class FeedConfig private constructor(
    override val unitId: String,
    val initialNavigationPage: FeedInitialNavigationPage,
) : UnitConfig, Serializable {
    /** The app gives the feed no pop button handler, so the hub never offers to turn pop on. */
    fun buildOptInAndShowPopButtonHandler(): OptInAndShowPopButtonHandler? = null

    class Builder(private val unitId: String) {
        private var initialNavigationPage = FeedInitialNavigationPage.DEFAULT

        fun initialNavigationPage(page: FeedInitialNavigationPage) = apply { initialNavigationPage = page }
        fun build() = FeedConfig(unitId, initialNavigationPage)
    }
}
