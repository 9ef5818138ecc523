/*
 * Whether the banner is rewardable and the reward; defaults to false and 0.
 */
package com.zenrovel.cashblock.domain.model.banner.entity

data class BannerDirectRewardData(val rewardable: Boolean = false, val reward: Int = 0)
