/*
 * Maps the server's point and redemption DTOs to domain objects for one app key and user. Missing
 * text becomes an empty string, and a missing unit becomes Point.DEFAULT_POINT_UNIT.
 */
package com.zenvitec.booster.internal.feature.point.infrastructure

import com.zenvitec.booster.internal.feature.point.domain.Point
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.point.domain.PointRepository
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import io.reactivex.Single
import java.util.Date

/** The user's point and its redemptions, from the booster server. */
internal class RemotePointRepository(
    private val buzzBoosterApi: BuzzBoosterApi,
    private val appKey: String,
) : PointRepository {
    override fun fetchPoint(userId: String): Single<Point> =
        buzzBoosterApi.fetchPoint(appKey, userId).map {
            Point(it.amount, it.unit ?: Point.DEFAULT_POINT_UNIT, it.description.orEmpty(), it.iconUrl.orEmpty())
        }

    /**
     * Makes a full point request and keeps only the unit, so it costs the same network call as
     * fetchPoint.
     */
    override fun fetchPointUnit(userId: String): Single<String> =
        fetchPoint(userId).map { it.unit }

    /**
     * page goes to the server as the page query parameter. Each date is read as epoch milliseconds
     * and turned into a Date.
     */
    override fun fetchPointRedemptionHistories(userId: String, page: Int): Single<List<PointRedemptionHistory>> =
        buzzBoosterApi.fetchPointRedemptionHistories(appKey, userId, page).map { list ->
            list.map { PointRedemptionHistory(it.id, it.title.orEmpty(), it.description.orEmpty(), Date(it.date), it.pointAmount) }
        }
}
