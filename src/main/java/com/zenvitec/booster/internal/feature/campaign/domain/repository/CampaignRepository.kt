package com.zenvitec.booster.internal.feature.campaign.domain.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import io.reactivex.Single

/**
 * API to parse server campaign resources and local campaign page state resources.
 */
interface CampaignRepository {
    /**
     * Fetch a campaign from server using the campaign ID.
     * @param campaignId A campaign ID to fetch the information of the campaign.
     * @param userId A current user ID of the booster user.
     * @return A fetched [Campaign] from server.
     */
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign>

    /**
     * Fetch a campaign from server using the [CampaignType].
     * @param userId A current user ID of the booster user.
     * @param campaignType A type of the campaign.
     * @return A fetched [Campaign] from server.
     */
    fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign>

    /**
     * Fetch a [CampaignPageState] from local device.
     * @param campaignId The ID of the campaign whose campaign page state to fetch.
     * @return A fetched [CampaignPageState] from local device.
     */
    fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState>

    /**
     * Update the [CampaignPageState] in local device.
     * @param campaignPageState the campaign page state to update.
     */
    fun updateCampaignPageState(campaignPageState: CampaignPageState)
}
