package com.zenvitec.booster.internal.feature.point.domain

import javax.inject.Inject
import oi.a0_2

/**
 * Unlike FetchPoint, this does not check the point plugin flag.
 */
class FetchPointUnit @Inject constructor(
    private val pointRepository: PointRepository
) {
    // falls back to the default unit on error
    operator fun invoke(userId: String): a0_2<String> =
            pointRepository.fetchPointUnit(userId)
                    .t { Point.DEFAULT_POINT_UNIT }
}
