/*
 * Use case that passes a user's redemption-history request for one page straight to the
 * repository, with no filtering or error fallback.
 */
package com.zenvitec.booster.internal.feature.point.domain

import javax.inject.Inject
import io.reactivex.Single

class FetchPointRedemptionHistories @Inject constructor(
    private val pointRepository: PointRepository
) {

    operator fun invoke(userId: String, page: Int): Single<List<PointRedemptionHistory>> {
        return pointRepository.fetchPointRedemptionHistories(userId, page)
    }
}
