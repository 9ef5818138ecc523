/*
 * Maps a config to its first page whose id equals the given id, giving null when none matches; if
 * ids repeat, the earliest page wins.
 */
package com.zenvitec.booster.internal.feature.page.presentation

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig
import com.zenvitec.booster.internal.feature.page.domain.Page

internal class PageLookup(private val pageId: String) : (BuzzBoosterConfig) -> Page? {
    override fun invoke(config: BuzzBoosterConfig): Page? {
        return config.pages.firstOrNull { it.id == pageId }
    }
}
