package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import javax.inject.Inject
import oi.a0_2

/**
 * Every request carries the injected app key.
 */
class RemoteCampaignDataSource @Inject constructor(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchCampaign(userId: String, campaignId: String): a0_2<Campaign> =
        buzzBoosterApi.fetchCampaign(
            appKey = appKey,
            campaignId = campaignId,
            userId = userId
        ).m { campaignDetailResponseDto ->
            campaignDetailResponseDto.toSingleModel()
        }

    /**
     * The campaign ID comes from the outer response, while the page is built from its nested page
     * DTO.
     */
    fun fetchCampaign(
        userId: String,
        campaignType: CampaignType
    ): a0_2<Campaign> =
        buzzBoosterApi.fetchCampaignWithType(
            appKey = appKey,
            campaignType = campaignType.value,
            userId = userId,
        ).m { campaignResponseDto ->
            campaignResponseDto.campaignPageResponseDto.toSingleModel().q {
                // Pairs the outer response's ID with the page model built from the nested DTO.
                Campaign(
                    id = campaignResponseDto.id,
                    page = it
                )
            }
        }
}
