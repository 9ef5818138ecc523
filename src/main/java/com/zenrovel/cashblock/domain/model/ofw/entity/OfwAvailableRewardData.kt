/*
 * Holds the total available reward, which defaults to zero.
 */
package com.zenrovel.cashblock.domain.model.ofw.entity

data class OfwAvailableRewardData(val totalAvailableReward: Int = 0)
