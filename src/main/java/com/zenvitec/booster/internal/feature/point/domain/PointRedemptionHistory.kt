/*
 * One entry of a user's point redemption history, fetched a page at a time.
 */
package com.zenvitec.booster.internal.feature.point.domain

import java.util.Date

data class PointRedemptionHistory(
    val id: Int,
    val title: String,
    val description: String,
    val date: Date,
    val pointAmount: Int,
)
