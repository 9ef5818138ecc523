/*
 * Exposes campaign lookup to user-scoped callers, forwarding either a campaign ID or a campaign
 * type to the repository along with the user ID.
 */
package com.zenvitec.booster.internal.feature.campaign.domain.usecase

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.user.di.UserScope
import javax.inject.Inject
import io.reactivex.Single

@UserScope
class FetchCampaign @Inject constructor(
    private val campaignRepository: CampaignRepository
) {
    /**
     * The parameter order here is campaign ID first, the reverse of the repository, and named
     * arguments keep the two matched.
     */
    operator fun invoke(campaignId: String, userId: String): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId = userId, campaignId = campaignId)
    }

    operator fun invoke(userId: String, campaignType: CampaignType): Single<Campaign> {
        return campaignRepository.fetchCampaign(userId = userId, campaignType = campaignType)
    }
}
