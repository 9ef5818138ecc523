/*
 * Sends a participation action for the user to a caller-given URL through BuzzBoosterApi and turns
 * the response into CampaignDetails.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.service

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignDetails
import com.zenvitec.booster.internal.feature.campaign.domain.service.CampaignActionService
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import javax.inject.Inject
import io.reactivex.Single

class CampaignActionServiceImpl @Inject constructor(
    private val buzzBoosterApi: BuzzBoosterApi,
) : CampaignActionService {
    override fun participate(url: String, userId: String): Single<CampaignDetails> {
        // toSingleModel yields a Single, so flatMap is used. Its success or error becomes this
        // method's result.
        return buzzBoosterApi.sendCampaignAction(url, userId)
            .flatMap { it.toSingleModel() }
    }
}
