/*
 * Reads clickID and landingUrl from a JSON response body into an OfwClickData exposed through
 * result, replaced with a new object on each mapper call.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.ofw

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.ofw.entity.OfwClickData
import com.zenrovel.cashblock.domain.support.extension.toStringValue
import org.json.JSONObject

class ResOfwClick : BehaviorFactory() {
    var result: OfwClickData = OfwClickData()
        private set

    override fun mapper(responseValue: String) {
        // Malformed JSON throws here, before the assignment, so result keeps its previous value.
        with(JSONObject(responseValue)) {
            // Both keys use toStringValue without an explicit fallback argument.
            result = OfwClickData(
                clickID = this.toStringValue("clickID"),
                landingUrl = this.toStringValue("landingUrl"),
            )
        }
    }
}
