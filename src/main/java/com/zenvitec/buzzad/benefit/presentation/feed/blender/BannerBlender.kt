/*
 * Inserts a dynamic banner into a feed list. The first banner follows the item at one-based
 * position bannerFirstPosition, and one more follows every feedListItemCount items after that.
 * Out-of-range arguments return the input list unchanged.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.blender

import com.zenvitec.buzzad.benefit.core.unit.model.BenefitSettings
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem

internal class BannerBlender(private val benefitSettings: BenefitSettings) {

    operator fun invoke(
        adList: List<FeedListItem>,
        bannerFirstPosition: Int,
        feedListItemCount: Int
    ): List<FeedListItem> {

        // Zero here would make the modulo below divide by zero.
        if (feedListItemCount == 0) {
            return adList
        }

        if (bannerFirstPosition < 0) {
            return adList
        }
        if (bannerFirstPosition > adList.size) {
            return adList
        }

        if (feedListItemCount > adList.size) {
            return adList
        }

        val output: MutableList<FeedListItem> = ArrayList()
        var counter = 0
        for ((index, content) in adList.withIndex()) {
            output.add(content)

            if (index < bannerFirstPosition - 1) { // index starts from 0
                continue
            }

            // Example: five items, bannerFirstPosition 2 and feedListItemCount 2 give i0, i1,
            // banner, i2, i3, banner, i4.
            if (counter % feedListItemCount == 0) {
                output.add(
                    FeedListItem.FeedDynamicBanner
                )
            }
            counter++
        }

        return output
    }
}
