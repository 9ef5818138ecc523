/*
 * Reads the locally stored page state of one campaign through the repository, passing the campaign
 * ID along and returning the repository's Single as is.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import javax.inject.Inject
import io.reactivex.Single

class FetchCampaignPageState @Inject constructor(
    private val campaignRepository: CampaignRepository
) {
    operator fun invoke(campaignId: String): Single<CampaignPageState> {
        return campaignRepository.fetchCampaignPageState(campaignId)
    }
}
