/*
 * A user's point amount with display details; DEFAULT_POINT_UNIT is FetchPointUnit's fallback
 * unit.
 */
package com.zenvitec.booster.internal.feature.point.domain

data class Point(
    val amount: Int,
    val unit: String,
    val description: String,
    val iconUrl: String,
) {
    companion object {
        const val DEFAULT_POINT_UNIT: String = ""
    }
}
