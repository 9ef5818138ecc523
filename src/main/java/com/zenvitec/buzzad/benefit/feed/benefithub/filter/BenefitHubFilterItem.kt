package com.zenvitec.buzzad.benefit.feed.benefithub.filter

/** One tab of the benefit hub's filter bar: its name, its position and whether it is selected. */
data class BenefitHubFilterItem(
    val name: String,
    val index: Int,
    val isSelected: Boolean,
)
