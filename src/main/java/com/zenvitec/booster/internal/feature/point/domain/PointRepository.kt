package com.zenvitec.booster.internal.feature.point.domain

import oi.a0_2

interface PointRepository {

    fun fetchPoint(userId: String): a0_2<Point>

    fun fetchPointUnit(userId: String): a0_2<String>

    /**
     * page is passed through unchanged from FetchPointRedemptionHistories.
     */
    fun fetchPointRedemptionHistories(userId: String, page: Int): a0_2<List<PointRedemptionHistory>>

}
