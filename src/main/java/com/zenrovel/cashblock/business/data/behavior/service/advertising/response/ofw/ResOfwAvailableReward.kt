/*
 * Reads totalAvailableReward from a JSON response body into an OfwAvailableRewardData exposed
 * through result, which only mapper reassigns.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwAvailableRewardData
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import org.json.JSONObject

class ResOfwAvailableReward : BehaviorFactory() {
    var result: OfwAvailableRewardData = OfwAvailableRewardData()
        private set

    override fun mapper(responseValue: String) {
        // If parsing throws, result keeps its earlier value because the assignment below is never
        // reached.
        with(JSONObject(responseValue)) {
            // No fallback argument is passed, so toIntValue alone decides the missing-key case.
            result = OfwAvailableRewardData(
                totalAvailableReward = this.toIntValue("totalAvailableReward")
            )
        }
    }
}
