/*
 * Source of a user's points, point unit and paged redemption history, each delivered as a
 * single-value Rx stream.
 */
package com.zenvitec.booster.internal.feature.point.domain

import io.reactivex.Single

interface PointRepository {

    fun fetchPoint(userId: String): Single<Point>

    fun fetchPointUnit(userId: String): Single<String>

    fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>>

}
