package com.zenvitec.buzzad.benefit.presentation.feed

/**
 * The theme of each feed unit's screens. No unit is given a theme of its own, so every unit gets
 * the default one.
 */
object FeedThemeManager {
    private val defaultTheme = BuzzAdFeedTheme()

    fun get(unitId: String): BuzzAdFeedTheme = defaultTheme
}
