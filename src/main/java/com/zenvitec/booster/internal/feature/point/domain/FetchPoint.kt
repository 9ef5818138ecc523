package com.zenvitec.booster.internal.feature.point.domain

import com.zenvitec.booster.internal.feature.config.domain.usecase.FetchBuzzBoosterConfig
import javax.inject.Inject
import io.reactivex.Maybe

/**
 * The repository query depends only on userId. Whether points are enabled comes from the config,
 * through PointEnabledCheck.
 */
class FetchPoint @Inject constructor(
    private val fetchBuzzBoosterConfig: FetchBuzzBoosterConfig,
    private val pointRepository: PointRepository
) {
    // fetches the point only when the point plugin is enabled in the config
    operator fun invoke(userId: String): Maybe<Point> =
            fetchBuzzBoosterConfig()
                    .filter(PointEnabledCheck)
                    .flatMap { pointRepository.fetchPoint(userId).toMaybe() }
}
