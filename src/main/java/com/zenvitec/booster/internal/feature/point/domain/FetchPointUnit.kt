package com.zenvitec.booster.internal.feature.point.domain

import javax.inject.Inject
import io.reactivex.Single

/**
 * Unlike FetchPoint, this does not check the point plugin flag.
 */
class FetchPointUnit @Inject constructor(
    private val pointRepository: PointRepository
) {
    // falls back to the default unit on error
    operator fun invoke(userId: String): Single<String> =
            pointRepository.fetchPointUnit(userId)
                    .onErrorReturn { Point.DEFAULT_POINT_UNIT }
}
