/*
 * Fetches a campaign from the booster API, by ID or by type, always sending the injected app key
 * with the user ID. It converts the response DTO into the domain Campaign through toSingleModel.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.infrastructure.dto.mapper.toSingleModel
import com.zenvitec.booster.internal.library.network.BuzzBoosterApi
import com.zenvitec.booster.internal.library.network.di.AppKey
import javax.inject.Inject
import io.reactivex.Single

class RemoteCampaignDataSource @Inject constructor(
    private val buzzBoosterApi: BuzzBoosterApi,
    @AppKey private val appKey: String,
) {
    fun fetchCampaign(userId: String, campaignId: String): Single<Campaign> =
        buzzBoosterApi.fetchCampaign(
            appKey = appKey,
            campaignId = campaignId,
            userId = userId
        ).flatMap { campaignDetailResponseDto ->
            campaignDetailResponseDto.toSingleModel()
        }

    /**
     * Sends the type's value property rather than the enum itself, and a failing conversion
     * surfaces as an error of the returned Single.
     */
    fun fetchCampaign(
        userId: String,
        campaignType: CampaignType
    ): Single<Campaign> =
        buzzBoosterApi.fetchCampaignWithType(
            appKey = appKey,
            campaignType = campaignType.value,
            userId = userId,
        ).flatMap { campaignResponseDto ->
            campaignResponseDto.campaignPageResponseDto.toSingleModel().map {
                // The ID comes from the outer response DTO, while the page comes from its
                // converted nested page DTO.
                Campaign(
                    id = campaignResponseDto.id,
                    page = it
                )
            }
        }
}
