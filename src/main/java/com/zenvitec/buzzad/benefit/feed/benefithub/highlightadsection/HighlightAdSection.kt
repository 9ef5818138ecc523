/*
 * Models the benefit hub's highlight-ad sections as a sealed hierarchy and builds one from a
 * remote-config view component. The companion map turns each component kind into a matching
 * section with an empty item list and a FeedConfig built from the component's unit id. Hub, feed
 * and unknown components all become Unknown. Each section exposes a fixed ViewType that callers
 * can branch on without type checks. For MiniCarousel and Grid, map reads the application context
 * from the BuzzAdBenefitBase instance to get a brand-primary fallback colour.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.highlightadsection

import android.content.Context
import androidx.core.content.ContextCompat
import com.zenvitec.booster.R
import com.zenvitec.buzzad.benefit.BuzzAdBenefitBase
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import com.zenvitec.buzzad.benefit.remoteconfig.BuzzBenefitUnitConfig
import com.zenvitec.buzzresource.toColorInt

sealed class HighlightAdSection {
    /**
     * Each subclass fixes this to one constant, so a section's ViewType always matches its class.
     */
    abstract val viewType: ViewType

    object Unknown : HighlightAdSection() {
        override val viewType: ViewType = ViewType.UNKNOWN
    }

    data class Carousel(
        val title: String,
        val list: List<FeedListItem>,
        val feedConfig: FeedConfig,
    ) : HighlightAdSection() {
        override val viewType: ViewType = ViewType.CAROUSEL
    }

    data class MiniCarousel(
        val title: String,
        val list: List<FeedListItem>,
        val feedConfig: FeedConfig,
        val ctaLabelBackgroundColor: Int?,
    ) : HighlightAdSection() {
        override val viewType: ViewType = ViewType.MINI_CAROUSEL
    }

    data class Grid(
        val title: String,
        val list: List<FeedListItem>,
        val feedConfig: FeedConfig,
        val ctaLabelBackgroundColor: Int?,
    ) : HighlightAdSection() {
        override val viewType: ViewType = ViewType.GRID
    }

    /**
     * UNKNOWN pairs with the Unknown object, so callers still get a view type for components that
     * have no highlight layout.
     */
    enum class ViewType {
        CAROUSEL,
        MINI_CAROUSEL,
        GRID,
        UNKNOWN,
        ;
    }

    companion object {
        /**
         * Every section starts with an empty list, so items must be filled in elsewhere by copying
         * the data class. Carousel carries no CTA colour, so it skips the context lookup that the
         * other two kinds do.
         */
        fun map(viewComponent: BuzzBenefitUnitConfig.ViewComponent): HighlightAdSection =
            when (viewComponent) {
                is BuzzBenefitUnitConfig.ViewComponent.BenefitHub, is BuzzBenefitUnitConfig.ViewComponent.Feed, BuzzBenefitUnitConfig.ViewComponent.Unknown -> Unknown
                is BuzzBenefitUnitConfig.ViewComponent.MiniCarousel -> {
                    val buzzAdBenefit = BuzzAdBenefitBase.getInstance()
                    val context = buzzAdBenefit.core.applicationContext
                    // This colour is only passed to toColorInt. If the component's
                    // ctaLabelBackgroundColor is null, the field stays null and this default goes
                    // unused.
                    val defaultCtaLabelBackgroundColor = ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary)
                    MiniCarousel(
                        title = viewComponent.title,
                        list = emptyList(),
                        feedConfig = FeedConfig.Builder(viewComponent.unitId).build(),
                        ctaLabelBackgroundColor = viewComponent.ctaLabelBackgroundColor?.toColorInt(defaultCtaLabelBackgroundColor),
                    )
                }
                is BuzzBenefitUnitConfig.ViewComponent.Carousel ->
                    Carousel(
                        title = viewComponent.title,
                        list = emptyList(),
                        feedConfig = FeedConfig.Builder(viewComponent.unitId).build(),
                    )
                is BuzzBenefitUnitConfig.ViewComponent.Grid -> {
                    // Resolves the CTA colour the same way as the MiniCarousel branch.
                    val buzzAdBenefit = BuzzAdBenefitBase.getInstance()
                    val context = buzzAdBenefit.core.applicationContext
                    val defaultCtaLabelBackgroundColor = ContextCompat.getColor(context, R.color.zenvitec_benefit_hub_brand_primary)
                    Grid(
                        title = viewComponent.title,
                        list = emptyList(),
                        feedConfig = FeedConfig.Builder(viewComponent.unitId).build(),
                        ctaLabelBackgroundColor = viewComponent.ctaLabelBackgroundColor?.toColorInt(defaultCtaLabelBackgroundColor),
                    )
                }
            }
    }
}
