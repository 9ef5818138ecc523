package com.zenvitec.buzzad.benefit.presentation.feed

import com.zenvitec.buzzad.benefit.config.UnitConfig
import com.zenvitec.buzzad.benefit.presentation.DefaultLauncher
import com.zenvitec.buzzad.benefit.presentation.Launcher
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.fab.OptInAndShowPopButtonHandler
import java.io.Serializable

/** One feed unit's settings, as the app builds them; handed to the benefit hub screen. */
class FeedConfig private constructor(
    override val unitId: String,
    val initialNavigationPage: FeedInitialNavigationPage,
) : UnitConfig, Serializable {
    /** The app gives the feed no pop button handler, so the hub never offers to turn pop on. */
    fun buildOptInAndShowPopButtonHandler(): OptInAndShowPopButtonHandler? = null

    /** The app gives no header of its own: the hub shows its default header. */
    fun buildHeaderViewAdapter(): FeedHeaderViewAdapter? = null

    /** The filter the hub opens on; none: the first. */
    val initialSelectedFilterName: String? get() = null

    val navigationBarVisibility: Boolean get() = true

    /** Opens the pages the feed's ads lead to. */
    val launcher: Launcher get() = DefaultLauncher

    class Builder(private val unitId: String) {
        private var initialNavigationPage = FeedInitialNavigationPage.DEFAULT

        fun initialNavigationPage(page: FeedInitialNavigationPage) = apply { initialNavigationPage = page }
        fun build() = FeedConfig(unitId, initialNavigationPage)
    }
}
