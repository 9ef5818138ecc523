package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import javax.inject.Inject
import oi.a0_2

/**
 * Unscoped, so each injection gets its own instance; it only delegates to the repository.
 */
class FetchCampaignPageState @Inject constructor(
    private val campaignRepository: CampaignRepository
) {
    operator fun invoke(campaignId: String): a0_2<CampaignPageState> {
        return campaignRepository.fetchCampaignPageState(campaignId)
    }
}
