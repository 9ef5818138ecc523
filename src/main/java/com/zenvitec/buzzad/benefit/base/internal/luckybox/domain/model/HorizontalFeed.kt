package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

/**
 * One horizontal ad feed of the lucky box: its title, the endpoint and filters its ads are asked
 * with (null: no filter), and whether it loads more ads as it is scrolled.
 */
data class HorizontalFeed(
    val feedTitle: String,
    val requestTargetUrl: String?,
    val revenueTypes: List<String>?,
    val adCategories: List<String>?,
    val shoppingCategories: List<String>?,
    val autoLoading: Boolean,
)
