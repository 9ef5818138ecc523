/*
 * Turns a JSON response body into a BannerDirectRewardData exposed through bannerReward, which
 * only mapper can reassign.
 */
package com.zenrovel.cashblock.business.data.behavior.service.advertising.response.banner

import com.zenrovel.cashblock.business.data.behavior.basement.BehaviorFactory
import com.zenrovel.cashblock.domain.model.banner.entity.BannerDirectRewardData
import com.zenrovel.cashblock.domain.support.extension.toBooleanValue
import com.zenrovel.cashblock.domain.support.extension.toIntValue
import org.json.JSONObject

class ResBannerDirectReward : BehaviorFactory() {

    /**
     * Holds a default-constructed value until mapper runs, and each mapper call replaces it with a
     * new object.
     */
    var bannerReward = BannerDirectRewardData()
        private set

    //{"rewardable": false, "reward": 0}

    override fun mapper(responseValue: String) {
        // JSONObject throws JSONException on text that is not a JSON object, so bannerReward then
        // keeps its previous value.
        with(JSONObject(responseValue)) {
            // Passes false and 0 as fallback arguments, the same values the sample body above
            // shows.
            bannerReward = BannerDirectRewardData(
                rewardable = this.toBooleanValue("rewardable", false),
                reward = this.toIntValue("reward", 0),
            )
        }
    }
}
