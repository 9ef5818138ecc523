/*
 * Predicate, used by FetchPoint's filter, that is true when the config's point plugin flag is set.
 */
package com.zenvitec.booster.internal.feature.point.domain

import com.zenvitec.booster.internal.feature.config.domain.model.BuzzBoosterConfig

internal object PointEnabledCheck : (BuzzBoosterConfig) -> Boolean {
    override fun invoke(it: BuzzBoosterConfig): Boolean {
        return it.plugins.point
    }
}
