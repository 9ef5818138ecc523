/*
 * Hands a campaign page state to the repository to store on the device; unlike the fetch use
 * cases, it returns no Single, only Unit.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import javax.inject.Inject

class UpdateCampaignPageState @Inject constructor(
    private val campaignRepository: CampaignRepository
) {

    operator fun invoke(campaignPageState: CampaignPageState) {
        campaignRepository.updateCampaignPageState(campaignPageState)
    }
}
